/*
 * Holds a video URL and thumbnail; either may be null.
 */
package ru.draroza.data.models.media

data class VideoMeta(
    val url: String?,
    val thumb: Thumb?
)
