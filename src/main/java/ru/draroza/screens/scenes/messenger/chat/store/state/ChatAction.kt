/*
 * Declares every action the chat screen's store can receive: plain gestures with no payload,
 * gestures that carry a message or its anchor view, picker and recorder results carrying a Uri and
 * MIME type, and results of background work. Each background operation is a nested sealed family
 * of Loading, Succeed and Failed. Because every level is sealed, a handler's `when` can be checked
 * for exhaustiveness by the compiler.
 */
package ru.draroza.screens.scenes.messenger.chat.store.state

import android.net.Uri
import android.view.View
import ru.draroza.data.models.chats.ChatMeta
import ru.draroza.data.models.chats.Message
import ru.draroza.data.models.chats.Messages
import ru.draroza.data.models.media.Media
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageItem

/**
 * Being sealed, adding a subclass here makes every exhaustive `when` over ChatAction stop
 * compiling until the new case is handled.
 */
sealed class ChatAction : Action {
    data object Init : ChatAction()
    data object OnDestroy : ChatAction()
    data object OnTopReached : ChatAction()
    data object OnMembersClick : ChatAction()
    data object OnVideoClick : ChatAction()
    /**
     * A video arrives in two shapes: a raw Uri with its MIME type here, and a built Media in
     * OnVideoCreated; documents follow the same pair.
     */
    data class OnVideoSelected(val uri: Uri, val mimeType: String) : ChatAction()
    data class OnVideoCreated(val video: Media) : ChatAction()
    data object OnImageClick : ChatAction()
    /**
     * Unlike video and document, the image action carries both the Media and its source Uri in one
     * action.
     */
    data class OnImageSelected(
        val image: Media,
        val uri: Uri,
    ) : ChatAction()
    data object OnDocumentClick : ChatAction()
    data class OnDocumentSelected(
        val uri: Uri,
        val mimeType: String,
    ) : ChatAction()
    data class OnDocumentCreated(val document: Media) : ChatAction()
    data object OnAudioClick : ChatAction()
    data class OnAudioCreated(val audio: Media) : ChatAction()
    /**
     * Carries only the Uri and MIME type, so any choice by media kind has to be made from
     * mimeType.
     */
    data class OnMediaPicked(val uri: Uri, val mimeType: String) : ChatAction()
    data class OnAudioRecorded(val uri: Uri) : ChatAction()
    data object OnAttachMediaClick : ChatAction()
    data object OnAttachAudioClick : ChatAction()
    /**
     * Takes the list model MessageItem plus the View to anchor against, while the menu actions
     * below take the data-layer Message instead.
     */
    data class OnMessageLongClick(val message: MessageItem, val anchorView: View) : ChatAction()
    data class OnReplyMessageClick(val message: Message) : ChatAction()
    data class OnCopyMessageClick(val message: Message) : ChatAction()
    data class OnEditMessageClick(val message: Message) : ChatAction()
    data class OnDeleteMessageClick(val message: Message) : ChatAction()
    data class OnHideMessageClick(val message: Message) : ChatAction()
    data class OnShowMessageClick(val message: Message) : ChatAction()
    data class OnDeleteAttachmentClick(val item: AttachmentItem) : ChatAction()
    data object OnCancelMessageEditClick : ChatAction()
    data object OnCancelMessageReplyClick : ChatAction()
    data class OnMessageInputChange(val text: String) : ChatAction()
    data object OnSendMessageClick : ChatAction()
    /**
     * Each attach family reports success with only an Int id, and Failed carries no error detail.
     */
    sealed class AttachAudioProgress: ChatAction() {
        data object Loading : AttachAudioProgress()
        data class Succeed(val id: Int) : AttachAudioProgress()
        data object Failed : AttachAudioProgress()
    }
    sealed class AttachImageProgress: ChatAction() {
        data object Loading : AttachImageProgress()
        data class Succeed(val id: Int) : AttachImageProgress()
        data object Failed : AttachImageProgress()
    }
    sealed class AttachDocumentProgress: ChatAction() {
        data object Loading : AttachDocumentProgress()
        data class Succeed(val id: Int) : AttachDocumentProgress()
        data object Failed : AttachDocumentProgress()
    }
    sealed class AttachVideoProgress: ChatAction() {
        data object Loading : AttachVideoProgress()
        data class Succeed(val id: Int) : AttachVideoProgress()
        data object Failed : AttachVideoProgress()
    }
    /**
     * Delete, edit, hide and show report success with the affected Message, giving a handler the
     * item to update.
     */
    sealed class DeleteMessageProgress: ChatAction() {
        data object Loading : DeleteMessageProgress()
        data class Succeed(val message: Message) : DeleteMessageProgress()
        data object Failed : DeleteMessageProgress()
    }
    /**
     * EditMessage has no payload, so any message text or target for the edit has to come from
     * elsewhere.
     */
    data object EditMessage : ChatAction()
    sealed class EditMessageProgress : ChatAction() {
        data object Loading : EditMessageProgress()
        data class Succeed(val message: Message) : EditMessageProgress()
        data object Failed : EditMessageProgress()
    }
    sealed class HideMessageProgress : ChatAction() {
        data object Loading : HideMessageProgress()
        data class Succeed(val message: Message) : HideMessageProgress()
        data object Failed : HideMessageProgress()
    }
    sealed class MetaProgress: ChatAction() {
        data object Loading : MetaProgress()
        data class Succeed(val meta: ChatMeta) : MetaProgress()
        data object Failed : MetaProgress()
    }
    /**
     * MessagesProgress and NewMessagesProgress carry the same Messages type but are distinct
     * classes, so a handler can tell the two loads apart.
     */
    sealed class MessagesProgress: ChatAction() {
        data object Loading : MessagesProgress()
        data class Succeed(val items: Messages) : MessagesProgress()
        data object Failed : MessagesProgress()
    }
    sealed class NewMessagesProgress: ChatAction() {
        data object Loading : NewMessagesProgress()
        data class Succeed(val items: Messages) : NewMessagesProgress()
        data object Failed : NewMessagesProgress()
    }
    sealed class SendMessageProgress: ChatAction() {
        data object Loading : SendMessageProgress()
        /**
         * The only Succeed here that is a data object, so a successful send brings back no data.
         */
        data object Succeed : SendMessageProgress()
        data object Failed : SendMessageProgress()
    }
    sealed class ShowMessageProgress: ChatAction() {
        data object Loading : ShowMessageProgress()
        data class Succeed(val message: Message) : ShowMessageProgress()
        data object Failed : ShowMessageProgress()
    }

    /**
     * Stands outside the progress families and delivers a single User with no loading or failure
     * states.
     */
    data class CurrentUser(val user: User) : ChatAction()
}
