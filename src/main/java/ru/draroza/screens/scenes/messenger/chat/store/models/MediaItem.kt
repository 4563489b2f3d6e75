/*
 * Wraps image, audio, video and document data in one sealed type, so a when expression over
 * MediaItem can cover all four kinds without an else branch.
 */
package ru.draroza.screens.scenes.messenger.chat.store.models

import ru.draroza.data.models.media.AudioData
import ru.draroza.data.models.media.DocumentData
import ru.draroza.data.models.media.ImageData
import ru.draroza.data.models.media.VideoData

sealed class MediaItem {
    data class Image(val item: ImageData) : MediaItem()
    data class Audio(val item: AudioData) : MediaItem()
    data class Video(val item: VideoData) : MediaItem()
    data class Document(val item: DocumentData) : MediaItem()
}
