/*
 * Wraps a Media in a type-specific list item. Only PHOTO media maps to Image, and every other
 * MediaType, not just VIDEO, becomes Video.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.models

import ru.draroza.data.models.media.Media
import ru.draroza.data.models.media.MediaType

sealed class ReportMediaItem {
    data class Video(val item: Media) : ReportMediaItem()
    data class Image(val item: Media) : ReportMediaItem()

    companion object {
        fun from(media: Media) : ReportMediaItem {
            return when (media.type) {
                MediaType.PHOTO -> Image(media)
                else -> Video(media)
            }
        }
    }
}
