/*
 * Holds four strings describing one download: two names, path, URL.
 */
package ru.draroza.data.services.download.models

data class DownloadServiceData(
    val uniqueFileName: String,
    val fileName: String,
    val path: String,
    val url: String
)
