/*
 * Shows attachments of four kinds through one delegation adapter: the item callback decides
 * identity and content equality for diffing, and each registered delegate renders one kind. The
 * click callbacks from the constructor are handed on to the delegates as they are, null included;
 * onItemClick reaches only the image delegate.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.audio.AudioAttachmentsDelegate
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.document.DocumentAttachmentsDelegate
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.image.ImageAttachmentsDelegate
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.video.VideoAttachmentsDelegate

/**
 * [BaseDelegationAdapter] of [AttachmentItem].
 */
class AttachmentsAdapter(
    onDeleteClick: ((item: AttachmentItem) -> Unit)? = null,
    onItemClick: ((item: AttachmentItem) -> Unit)? = null,
) : BaseDelegationAdapter<AttachmentItem>(
    object : BaseItemCallback<AttachmentItem>() {
        /**
         * Items match only when both are the same subtype and share item.id; for example, an Image
         * and a Video with equal ids are different items, because the else branch returns false.
         */
        override fun areItemsTheSame(oldItem: AttachmentItem, newItem: AttachmentItem): Boolean {
            return when {
                oldItem is AttachmentItem.Video && newItem is AttachmentItem.Video ->
                    oldItem.item.id == newItem.item.id

                oldItem is AttachmentItem.Image && newItem is AttachmentItem.Image ->
                    oldItem.item.id == newItem.item.id

                oldItem is AttachmentItem.Audio && newItem is AttachmentItem.Audio ->
                    oldItem.item.id == newItem.item.id

                oldItem is AttachmentItem.Document && newItem is AttachmentItem.Document ->
                    oldItem.item.id == newItem.item.id

                else -> false
            }
        }

        /**
         * Contents are compared by path alone, so a change in any other field of the inner item is
         * not seen as a change.
         */
        override fun areContentsTheSame(oldItem: AttachmentItem, newItem: AttachmentItem): Boolean {
            return when {
                oldItem is AttachmentItem.Video && newItem is AttachmentItem.Video ->
                    oldItem.item.path == newItem.item.path

                oldItem is AttachmentItem.Image && newItem is AttachmentItem.Image ->
                    oldItem.item.path == newItem.item.path

                oldItem is AttachmentItem.Audio && newItem is AttachmentItem.Audio ->
                    oldItem.item.path == newItem.item.path

                oldItem is AttachmentItem.Document && newItem is AttachmentItem.Document ->
                    oldItem.item.path == newItem.item.path

                else -> false
            }
        }
    },
) {
    init {
        // One delegate per attachment type.
        delegatesManager += VideoAttachmentsDelegate(onDeleteClick)
        delegatesManager += DocumentAttachmentsDelegate(onDeleteClick)
        delegatesManager += AudioAttachmentsDelegate(onDeleteClick)
        delegatesManager += ImageAttachmentsDelegate(onDeleteClick, onItemClick)
    }
}
