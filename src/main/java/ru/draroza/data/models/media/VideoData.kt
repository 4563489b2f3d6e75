/*
 * Pairs a video id with optional metadata; Media.fromVideoData reads both.
 */
package ru.draroza.data.models.media

data class VideoData(
    val id: Int,
    val video: VideoMeta?
)
