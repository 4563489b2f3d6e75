/*
 * Wraps image or video data as distinct media cards, so callers can branch on them exhaustively
 * with when.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.models

import ru.draroza.data.models.media.ImageData
import ru.draroza.data.models.media.VideoData

sealed class EventMediaItem {
    data class ImageCard(val item: ImageData) : EventMediaItem()
    data class VideoCard(val item: VideoData) : EventMediaItem()
}
