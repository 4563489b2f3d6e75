/*
 * Tags a Media value with its attachment kind by wrapping it in one of four data subclasses.
 */
package ru.draroza.screens.scenes.messenger.chat.store.models

import ru.draroza.data.models.media.Media

sealed class AttachmentItem {
    data class Image(val item: Media): AttachmentItem()
    data class Video(val item: Media): AttachmentItem()
    data class Audio(val item: Media): AttachmentItem()
    data class Document(val item: Media): AttachmentItem()
}
