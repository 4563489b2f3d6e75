/*
 * Lists the messages of a chat, tells the user's own messages apart from other people's, and
 * computes list updates by diffing. The item callback decides whether an old and a new entry are
 * the same message and whether that message needs rebinding. The init block registers a paging
 * delegate and two message delegates, and gives both message delegates the same five media-click
 * and long-press callbacks.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.message

import android.view.View

import ru.draroza.data.models.media.AudioData
import ru.draroza.data.models.media.DocumentData
import ru.draroza.data.models.media.ImageData
import ru.draroza.data.models.media.VideoData
import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageItem
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.message.alien.MessageAlienDelegate
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.message.mine.MessageMineDelegate
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.message.paging.MessagePageDelegate

class MessageAdapter(
    onAudioClick: (AudioData) -> Unit,
    onImageClick: (ImageData) -> Unit,
    onVideoClick: (VideoData) -> Unit,
    onDocumentClick: (DocumentData) -> Unit,
    onLongClickListener: (MessageItem, View) -> Unit
) : BaseDelegationAdapter<MessageItem>(
    itemCallback = object : BaseItemCallback<MessageItem>() {

        /**
         * A message's identity is its id, but only within the same subtype. A Mine and an Alien
         * with id 7 count as different items, as does any pair involving another MessageItem kind,
         * so such a change shows up as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
            return when {
                oldItem is MessageItem.Mine && newItem is MessageItem.Mine -> oldItem.item.id == newItem.item.id
                oldItem is MessageItem.Alien && newItem is MessageItem.Alien -> oldItem.item.id == newItem.item.id
                else -> false
            }
        }

        /**
         * Only the text, the four media fields and isHide are compared. If some other field of
         * item changes on its own, the diff reports equal contents and the row is not rebound.
         */
        override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
            return when {
                oldItem is MessageItem.Mine && newItem is MessageItem.Mine ->
                    oldItem.item.text == newItem.item.text &&
                            oldItem.item.audio == newItem.item.audio &&
                            oldItem.item.image == newItem.item.image &&
                            oldItem.item.video == newItem.item.video &&
                            oldItem.item.doc == newItem.item.doc &&
                            oldItem.item.isHide == newItem.item.isHide
                oldItem is MessageItem.Alien && newItem is MessageItem.Alien ->
                    oldItem.item.text == newItem.item.text &&
                            oldItem.item.audio == newItem.item.audio &&
                            oldItem.item.image == newItem.item.image &&
                            oldItem.item.video == newItem.item.video &&
                            oldItem.item.doc == newItem.item.doc &&
                            oldItem.item.isHide == newItem.item.isHide
                else -> false
            }
        }

    }
) {

    init {
        // The paging delegate receives none of the callbacks.
        delegatesManager += MessagePageDelegate()

        delegatesManager += MessageMineDelegate(
            onAudioClick,
            onImageClick,
            onVideoClick,
            onDocumentClick,
            onLongClickListener
        )

        delegatesManager += MessageAlienDelegate(
            onAudioClick,
            onImageClick,
            onVideoClick,
            onDocumentClick,
            onLongClickListener
        )
    }
}
