/*
 * Declares three file operations: making a file by name, removing one by path, storing a video.
 */
package ru.draroza.data.services.mediaService

import java.io.IOException

interface MediaService {

    @Throws(IOException::class)
    fun makeFile(fileName: String): String

    fun removeFile(absolutePath: String)

    fun storeVideoToGallery(filePath: String?, fileName: String)
}
