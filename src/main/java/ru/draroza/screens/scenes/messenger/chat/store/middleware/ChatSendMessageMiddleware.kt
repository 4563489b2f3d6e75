/*
 * Decides what a send attempt does. A send click, or any of the four attachment-upload successes,
 * is paired with the newest ChatState and then triggers an edit, sends the text message through
 * ChatsRepository, or does nothing. Send progress comes back as SendMessageProgress actions, and
 * failures also surface as a ShowError event. Because of switchMap, a new trigger unsubscribes
 * from any send still running for the previous one.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.chats.SendMessageRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatSendMessageMiddleware constructor(
    private val repository: ChatsRepository
) : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> {
        val onClickSend = actions.ofType<ChatAction.OnSendMessageClick>()
        val attachImageProgressSucceed = actions.ofType<ChatAction.AttachImageProgress.Succeed>()
        val attachVideoProgressSucceed = actions.ofType<ChatAction.AttachVideoProgress.Succeed>()
        val attachAudioProgressSucceed = actions.ofType<ChatAction.AttachAudioProgress.Succeed>()
        val attachDocProgressSucceed = actions.ofType<ChatAction.AttachDocumentProgress.Succeed>()
        // withLatestFrom drops any trigger that arrives before states has emitted anything, and it
        // pairs each trigger with the state current at that instant.
        return Observable.mergeArray(
            onClickSend,
            attachImageProgressSucceed,
            attachVideoProgressSucceed,
            attachAudioProgressSucceed,
            attachDocProgressSucceed
        )
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                when {
                    // Editing takes priority: while a message is being edited, every trigger
                    // yields EditMessage and nothing is sent, even if attachments are present.
                    state.createMessageState.editingMessage != null -> {
                        Observable.just(ChatAction.EditMessage)
                    }
                    // A plain send happens only when messaging is enabled and no attachments
                    // remain in state. Otherwise the trigger falls to the else branch and emits
                    // nothing, so the same check runs again when an attachment Succeed action
                    // arrives.
                    !state.isMessagingOptionDisabled && state.isMessageAttachmentsEmpty -> {
                        repository.sendMessage(
                            SendMessageRequest(
                                state.id,
                                state.messageData.toSendMessageData()
                            )
                        )
                            .switchMap {
                                when (it) {
                                    is ReactiveData.Loading -> {
                                        Observable.just(ChatAction.SendMessageProgress.Loading)
                                    }
                                    is ReactiveData.Unavailable -> {
                                        // The error text goes out as a one-off event before Failed
                                        // is emitted.
                                        events.accept(
                                            ChatEvent.ShowError(
                                                it.error.message
                                            )
                                        )
                                        Observable.just(ChatAction.SendMessageProgress.Failed)
                                    }
                                    is ReactiveData.Actual -> {
                                        Observable.just(ChatAction.SendMessageProgress.Succeed)
                                    }
                                }
                            }
                    }
                    else -> Observable.never()
                }
            }
    }
}
