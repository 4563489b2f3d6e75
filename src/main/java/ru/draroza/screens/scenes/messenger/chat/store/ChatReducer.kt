/*
 * Turns each chat action into the next chat state. It covers page loading, deleting, hiding,
 * showing and editing messages, incoming messages, sending, the draft text, attachments and their
 * uploads, reply and edit modes, and toolbar meta. Messages live in two parallel lists: the raw
 * messages and the view messageItems built from them with the current userId. The draft is also
 * held twice: messageData is what a send uses, and createMessageState is what the input shows, so
 * branches that change the draft update both. After every action except
 * NewMessagesProgress.Succeed, the scroll flag is reset at the end of reduce.
 */
package ru.draroza.screens.scenes.messenger.chat.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.chats.Messages
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageData
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageItem
import ru.draroza.screens.scenes.messenger.chat.store.models.UploadingState
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

/**
 * Pure reducer: every branch returns a copy of the state and never mutates the incoming one. All
 * network operations share the single active field, so the latest Loading, Succeed or
 * Failed action wins.
 */
class ChatReducer : Reducer<ChatState, ChatAction> {
    /**
     * The whole reduce is one when expression whose result passes through a trailing let. Any
     * action not matched falls to else and comes back unchanged, except that
     * isNeedToScrollToBottom is forced to false.
     */
    override fun reduce(action: ChatAction, state: ChatState): ChatState = when (action) {
        is ChatAction.MessagesProgress.Failed -> {
            // A failure changes only active. A Paging placeholder added by an earlier paging
            // Loading stays in messageItems until the next MessagesProgress.Succeed, which drops
            // it in reduceItems.
            state.copy(
                active = ActiveState.Error
            )
        }

        is ChatAction.MessagesProgress.Loading -> {
            // The shape of the loading state depends on requestType, and OnTopReached is the only
            // branch shown that sets it to PAGING.
            when (state.requestType) {
                // A paging load leaves active as it is and appends a Paging placeholder after the
                // existing items. That is the same end where reduceItems adds the next page.
                RequestType.PAGING -> state.copy(
                    messageItems = state.messageItems.toMutableList().apply { add(MessageItem.Paging) },
                )

                RequestType.DEFAULT -> state.copy(
                    active = ActiveState.InProgress,
                )
            }
        }

        is ChatAction.MessagesProgress.Succeed -> reduceItems(state, action.items)

        is ChatAction.DeleteMessageProgress.Failed -> {
            state.copy(
                active = ActiveState.Error
            )
        }

        is ChatAction.DeleteMessageProgress.Loading -> {
            state.copy(
                active = ActiveState.InProgress
            )
        }

        is ChatAction.DeleteMessageProgress.Succeed -> {
            // remove drops only the first message equal to action.message. If none is equal, the
            // list stays the same but active still becomes Success. messageItems is rebuilt from
            // messages, so any Paging placeholder disappears too.
            val interim = state.messages.toMutableList()
            interim.remove(action.message)
            state.copy(
                messages = interim,
                messageItems = interim.map { MessageItem.from(it, state.userId) },
                active = ActiveState.Success
            )
        }

        is ChatAction.HideMessageProgress.Failed -> {
            state.copy(
                active = ActiveState.Error
            )
        }

        is ChatAction.HideMessageProgress.Loading -> {
            state.copy(
                active = ActiveState.InProgress
            )
        }

        is ChatAction.HideMessageProgress.Succeed -> {
            val interim = state.messages.toMutableList()

            // The server's copy replaces every message with the same id, and order is kept. For
            // example, ids [5, 4, 3] with a hidden message of id 4 give [5, new 4, 3]. If no id
            // matches, nothing changes.
            interim.replaceAll {
                if (it.id == action.message.id)
                    action.message
                else
                    it
            }

            state.copy(
                messages = interim,
                messageItems = interim.map { MessageItem.from(it, state.userId) },
                active = ActiveState.Success
            )
        }

        is ChatAction.ShowMessageProgress.Failed -> {
            state.copy(
                active = ActiveState.Error
            )
        }

        is ChatAction.ShowMessageProgress.Loading -> {
            state.copy(
                active = ActiveState.InProgress
            )
        }

        is ChatAction.ShowMessageProgress.Succeed -> {
            val interim = state.messages.toMutableList()

            // Same id-based swap as hiding, so a shown message keeps its place in the list.
            interim.replaceAll {
                if (it.id == action.message.id)
                    action.message
                else
                    it
            }

            state.copy(
                messages = interim,
                messageItems = interim.map { MessageItem.from(it, state.userId) },
                active = ActiveState.Success
            )
        }

        is ChatAction.NewMessagesProgress.Failed -> {
            state.copy(
                active = ActiveState.Error
            )
        }

        is ChatAction.NewMessagesProgress.Loading -> {
            state.copy(
                active = ActiveState.InProgress
            )
        }

        is ChatAction.NewMessagesProgress.Succeed -> {
            // New messages go in front of the existing ones in both lists, and a Paging
            // placeholder already in messageItems is kept. For example, incoming ids [12, 11] over
            // [10, 9] give [12, 11, 10, 9] and lastMessageId 12. An empty batch keeps the old
            // lastMessageId. isModerator compares with true, so a null flag becomes false.
            val items = action.items.data.map { MessageItem.from(it, state.userId) }
            state.copy(
                isModerator = action.items.isModerator == true,
                messages = action.items.data + state.messages,
                messageItems = items + state.messageItems,
                active = ActiveState.Success,
                isNeedToScrollToBottom = true,
                lastMessageId = if (action.items.data.isNotEmpty()) action.items.data.first().id else state.lastMessageId,
            )
        }

        is ChatAction.SendMessageProgress.Failed -> {
            state.copy(
                active = ActiveState.Error,
            )
        }

        is ChatAction.SendMessageProgress.Loading -> {
            state.copy(
                active = ActiveState.InProgress,
            )
        }

        is ChatAction.SendMessageProgress.Succeed -> {
            // The draft text, reply target and attachments are cleared, and messageData goes back
            // to its defaults except userId, so the next message starts empty.
            state.copy(
                active = ActiveState.Success,
                createMessageState = state.createMessageState.copy(
                    text = "",
                    replyingMessage = null,
                    attachmentList = emptyList(),
                ),
                messageData = MessageData(userId = state.messageData.userId),
            )
        }

        is ChatAction.EditMessageProgress.Failed -> {
            state.copy(
                active = ActiveState.Error,
            )
        }

        is ChatAction.EditMessageProgress.Loading -> {
            state.copy(
                active = ActiveState.InProgress,
            )
        }

        is ChatAction.EditMessageProgress.Succeed -> {
            // The edited message replaces the old one by id, in the same way as hiding and
            // showing. messageItems is then rebuilt from the updated messages.
            val interim = state.messages.toMutableList()

            interim.replaceAll {
                if (it.id == action.message.id)
                    action.message
                else
                    it
            }
            // Clearing editingMessage leaves edit mode. The draft text is emptied together with
            // messageData.
            state.copy(
                messages = interim,
                messageItems = interim.map { MessageItem.from(it, state.userId) },
                active = ActiveState.Success,
                messageData = MessageData(userId = state.messageData.userId),
                createMessageState = state.createMessageState.copy(
                    text = "",
                    editingMessage = null,
                ),
            )
        }

        is ChatAction.OnMessageInputChange -> {
            // The typed text is written to both messageData and createMessageState, so the text
            // that is sent and the text that is shown stay equal.
            state.copy(
                messageData = state.messageData.copy(
                    text = action.text
                ),
                createMessageState = state.createMessageState.copy(
                    text = action.text,
                ),
            )
        }

        is ChatAction.CurrentUser -> state.copy(
            userId = action.user.id,
            messageData = state.messageData.copy(
                userId = action.user.id
            ),
        )

        is ChatAction.AttachImageProgress.Failed -> state.copy(
            active = ActiveState.Error,
            imageLoadingState = UploadingState.ERROR
        )

        is ChatAction.AttachImageProgress.Loading -> {
            // Each media kind tracks its upload in its own UploadingState field. A video's status
            // therefore stays apart from an image's, while active reflects only the latest action
            // of any kind.
            state.copy(
                active = ActiveState.InProgress,
                imageLoadingState = UploadingState.IN_PROGRESS
            )
        }

        is ChatAction.AttachImageProgress.Succeed -> {
            // After the upload succeeds, the local image is dropped from messageData and only the
            // returned imageId is kept. attachmentList is not touched here.
            state.copy(
                active = ActiveState.Success,
                imageLoadingState = UploadingState.SUCCESS,
                messageData = state.messageData.copy(
                    image = null,
                    imageId = action.id,
                )
            )
        }

        is ChatAction.OnImageSelected -> {
            // The attachment list is rebuilt from the other three local media fields in
            // messageData, and the new image goes last. A newly selected image therefore replaces
            // the previous one, so there is at most one attachment of each kind. For example, with
            // a video and a doc set, the list becomes [Video, Document, Image].
            val interimList = mutableListOf<AttachmentItem>()
            state.messageData.let { data ->
                data.video?.let { interimList.add(AttachmentItem.Video(it)) }
                data.audio?.let { interimList.add(AttachmentItem.Audio(it)) }
                data.doc?.let { interimList.add(AttachmentItem.Document(it)) }
            }

            interimList.add(AttachmentItem.Image(action.image))

            state.copy(
                messageData = state.messageData.copy(
                    image = action.image,
                ),
                createMessageState = state.createMessageState.copy(
                    attachmentList = interimList,
                )
            )
        }

        is ChatAction.AttachVideoProgress.Failed -> state.copy(
            active = ActiveState.Error,
            videoLoadingState = UploadingState.ERROR,
        )

        is ChatAction.AttachVideoProgress.Loading -> {
            state.copy(
                active = ActiveState.InProgress,
                videoLoadingState = UploadingState.IN_PROGRESS
            )
        }

        is ChatAction.AttachVideoProgress.Succeed -> {
            // Same as the image upload: the local video is cleared and only videoId is kept for
            // sending.
            state.copy(
                active = ActiveState.Success,
                videoLoadingState = UploadingState.SUCCESS,
                messageData = state.messageData.copy(
                    video = null,
                    videoId = action.id,
                )
            )
        }

        is ChatAction.OnVideoCreated -> {
            // The same rebuild as for images: image, audio and doc come first if they are set,
            // then the new video, which replaces any earlier video.
            val interimList = mutableListOf<AttachmentItem>()
            state.messageData.let { data ->
                data.image?.let { interimList.add(AttachmentItem.Image(it)) }
                data.audio?.let { interimList.add(AttachmentItem.Audio(it)) }
                data.doc?.let { interimList.add(AttachmentItem.Document(it)) }
            }

            interimList.add(AttachmentItem.Video(action.video))

            state.copy(
                messageData = state.messageData.copy(
                    video = action.video
                ),
                createMessageState = state.createMessageState.copy(
                    attachmentList = interimList,
                )
            )
        }

        is ChatAction.AttachDocumentProgress.Failed -> state.copy(
            active = ActiveState.Error,
            documentLoadingState = UploadingState.ERROR
        )

        is ChatAction.AttachDocumentProgress.Loading -> {
            state.copy(
                active = ActiveState.InProgress,
                documentLoadingState = UploadingState.IN_PROGRESS
            )
        }

        is ChatAction.AttachDocumentProgress.Succeed -> {
            // On success the document's local value gives way to docId, and the attachment list is
            // left as it is.
            state.copy(
                active = ActiveState.Success,
                documentLoadingState = UploadingState.SUCCESS,
                messageData = state.messageData.copy(
                    doc = null,
                    docId = action.id,
                ),
            )
        }

        is ChatAction.OnDocumentCreated -> {
            // The list is rebuilt in the order image, audio, video, then the new document. An
            // earlier document is not carried over.
            val interimList = mutableListOf<AttachmentItem>()
            state.messageData.let { data ->
                data.image?.let { interimList.add(AttachmentItem.Image(it)) }
                data.audio?.let { interimList.add(AttachmentItem.Audio(it)) }
                data.video?.let { interimList.add(AttachmentItem.Video(it)) }
            }

            interimList.add(AttachmentItem.Document(action.document))

            state.copy(
                messageData = state.messageData.copy(
                    doc = action.document
                ),
                createMessageState = state.createMessageState.copy(
                    attachmentList = interimList,
                )
            )
        }

        is ChatAction.AttachAudioProgress.Failed -> state.copy(
            active = ActiveState.Error,
            audioLoadingState = UploadingState.ERROR
        )

        is ChatAction.AttachAudioProgress.Loading -> {
            state.copy(
                active = ActiveState.InProgress,
                audioLoadingState = UploadingState.IN_PROGRESS
            )
        }

        is ChatAction.AttachAudioProgress.Succeed -> {
            // Audio follows the same pattern as the other uploads: audio is cleared, and audioId
            // and the upload state are set.
            state.copy(
                messageData = state.messageData.copy(
                    audio = null,
                    audioId = action.id,
                ),
                audioLoadingState = UploadingState.SUCCESS,
                active = ActiveState.Success
            )
        }

        is ChatAction.OnAudioCreated -> {
            // The list is rebuilt in the order image, doc, video, then the new audio. Only the
            // latest audio stays.
            val interimList = mutableListOf<AttachmentItem>()
            state.messageData.let { data ->
                data.image?.let { interimList.add(AttachmentItem.Image(it)) }
                data.doc?.let { interimList.add(AttachmentItem.Document(it)) }
                data.video?.let { interimList.add(AttachmentItem.Video(it)) }
            }

            interimList.add(AttachmentItem.Audio(action.audio))

            state.copy(
                messageData = state.messageData.copy(
                    audio = action.audio
                ),
                createMessageState = state.createMessageState.copy(
                    attachmentList = interimList,
                ),
            )
        }

        is ChatAction.OnReplyMessageClick -> state.copy(
            createMessageState = state.createMessageState.copy(
                replyingMessage = action.message,
            ),
            messageData = state.messageData.copy(
                replyMessageId = action.message.id,
            )
        )

        // Only the request type changes here. The next MessagesProgress.Loading reads it to add
        // the Paging placeholder instead of setting active.
        ChatAction.OnTopReached -> state.copy(
            requestType = RequestType.PAGING,
        )

        is ChatAction.OnEditMessageClick -> state.copy(
            createMessageState = state.createMessageState.copy(
                editingMessage = action.message
            )
        )

        is ChatAction.OnCancelMessageEditClick -> state.copy(
            createMessageState = state.createMessageState.copy(
                editingMessage = null
            )
        )

        is ChatAction.MetaProgress.Failed -> state.copy(
            active = ActiveState.Error
        )

        is ChatAction.MetaProgress.Loading -> state.copy(
            active = ActiveState.InProgress
        )

        is ChatAction.MetaProgress.Succeed -> state.copy(
            active = ActiveState.Success,
            toolbarState = state.toolbarState.copy(
                title = action.meta.title ?: "",
                subtitle = action.meta.countMember ?: 0,
                coverUrl = action.meta.image?.secureUrl ?: ""
            )
        )

        // Both the shown reply and the replyMessageId that would be sent are cleared together, so they
        // cannot disagree.
        ChatAction.OnCancelMessageReplyClick -> state.copy(
            createMessageState = state.createMessageState.copy(
                replyingMessage = null,
            ),
            messageData = state.messageData.copy(
                replyMessageId = null,
            )
        )

        is ChatAction.OnDeleteAttachmentClick -> state.copy(
            createMessageState = state.createMessageState.copy(
                attachmentList = state.createMessageState.attachmentList.toMutableList().apply {
                    // Removal is by equality of the attachment item. The matching messageData slot
                    // and its already uploaded id are cleared by type.
                    remove(action.item)
                }
            ),
            messageData = when (action.item) {
                is AttachmentItem.Audio -> state.messageData.copy(
                    audio = null,
                    audioId = null
                )

                is AttachmentItem.Image -> state.messageData.copy(
                    image = null,
                    imageId = null
                )

                is AttachmentItem.Document -> state.messageData.copy(
                    doc = null,
                    docId = null
                )

                is AttachmentItem.Video -> state.messageData.copy(
                    video = null,
                    videoId = null
                )
            }

        )

        else -> state
        // Only the state that brings new messages scrolls to the bottom; any later one leaves the list where it is.
    }.let { if (action is ChatAction.NewMessagesProgress.Succeed) it else it.copy(isNeedToScrollToBottom = false) }

    /**
     * Builds the view items for a loaded page and merges them with what is already shown. Each
     * message becomes Mine when its owner id equals state.userId, and Alien otherwise, including
     * when owner is null. The result always sets active to Success and takes nextPage from the
     * response.
     */
    private fun reduceItems(
        state: ChatState,
        items: Messages
    ): ChatState {
        // Ownership is judged against state.userId as it is at this moment. A page loaded before
        // CurrentUser has set userId is compared with the earlier value.
        val itemList = items.data.map { message ->
            if (message.owner?.id == state.userId) MessageItem.Mine(message)
            else MessageItem.Alien(message)
        }
        // A nextPage of 1 marks the first page, so the old items are discarded and the page
        // replaces the list. For later pages, Paging placeholders are filtered out and the new
        // page is appended after the kept items. For example, [A, B, Paging] plus page [C, D]
        // gives [A, B, C, D].
        val oldItems = if (state.nextPage == 1) {
            emptyList()
        } else {
            state
                .messageItems
                .filter {
                    it !is MessageItem.Paging
                }
        }

        // nextPage takes the value from the response for the next request. lastMessageId follows
        // the first message of a non-empty newest page (the one that replaces the list); older
        // pages keep its previous value.
        return state.copy(
            isModerator = items.isModerator == true,
            messages = state.messages + items.data,
            messageItems = oldItems + itemList,
            active = ActiveState.Success,
            nextPage = items.getNextPage(),
            lastMessageId = if (state.nextPage == 1 && items.data.isNotEmpty()) items.data.first().id else state.lastMessageId,
        )
    }
}
