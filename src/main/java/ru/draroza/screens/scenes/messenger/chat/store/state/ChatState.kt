/*
 * Immutable snapshot of a chat screen's state for an MVI store. It holds the chat identity, paging
 * values, loaded messages and their display items, toolbar and composer state, and one upload
 * status per media kind. New states come from fresh instances such as copy(), which recompute the
 * body flags from the constructor values.
 */
package ru.draroza.screens.scenes.messenger.chat.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.chats.Message
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.messenger.chat.store.models.ChatToolbarState
import ru.draroza.screens.scenes.messenger.chat.store.models.CreateMessageViewState
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageData
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageItem
import ru.draroza.screens.scenes.messenger.chat.store.models.UploadingState

data class ChatState(
    val id: Int,
    val active: ActiveState = ActiveState.InProgress,
    val requestType: RequestType = RequestType.DEFAULT,

    val isNeedToScrollToBottom: Boolean = false,
    val nextPage: Int = 1,
    val page: Int = 1,
    val userId: Int = 0,
    val messageData: MessageData = MessageData(),

    val lastMessageId: Int = 0,
    val isModerator: Boolean = false,
    val messages: List<Message> = listOf(),
    val messageItems: List<MessageItem> = listOf(),
    val toolbarState: ChatToolbarState = ChatToolbarState(),
    val createMessageState: CreateMessageViewState = CreateMessageViewState(),

    val imageLoadingState: UploadingState = UploadingState.NONE,
    val videoLoadingState: UploadingState = UploadingState.NONE,
    val audioLoadingState: UploadingState = UploadingState.NONE,
    val documentLoadingState: UploadingState = UploadingState.NONE
) : State {

    /**
     * True only when messageData has no image, video, audio or doc. It is fixed when the instance
     * is built and, being declared in the body, is left out of the data class equals and hashCode.
     */
    val isMessageAttachmentsEmpty: Boolean = messageData.let {
        it.image == null
                && it.video == null
                && it.audio == null
                && it.doc == null
    }

    /**
     * Sending is blocked while any of the four uploads is IN_PROGRESS or in ERROR; it stays
     * enabled only when every status is NONE or another value.
     */
    val isMessagingOptionDisabled = isMediaLoading() || isMediaLoadingError()

    /**
     * Recomputed on each read. For example, InProgress with DEFAULT shows the loader, while
     * InProgress with any other RequestType hides it.
     */
    val isLoaderVisible: Boolean
        get() = active == ActiveState.InProgress && requestType == RequestType.DEFAULT

    private fun isMediaLoading(): Boolean {
        return imageLoadingState == UploadingState.IN_PROGRESS
                || videoLoadingState == UploadingState.IN_PROGRESS
                || documentLoadingState == UploadingState.IN_PROGRESS
                || audioLoadingState == UploadingState.IN_PROGRESS
    }

    private fun isMediaLoadingError(): Boolean {
        return imageLoadingState == UploadingState.ERROR
                || videoLoadingState == UploadingState.ERROR
                || documentLoadingState == UploadingState.ERROR
                || audioLoadingState == UploadingState.ERROR
    }
}
