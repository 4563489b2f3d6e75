/*
 * Sends an edit of the message currently being edited and reports progress as actions. The
 * EditMessage payload is ignored. The message and its new text come from the latest state's
 * createMessageState, are merged by SendMessageData.fillEditMessage and are sent with the chat id.
 * Each ReactiveData update becomes an EditMessageProgress action.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware.messageActions

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.chats.EditMessageRequest
import ru.draroza.data.models.chats.SendMessageData
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatEditMessageMiddleware(
    private val repository: ChatsRepository
) : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> {
        // switchMap unsubscribes from the previous edit's updates on every new EditMessage, even
        // when the new one stops at once because editingMessage is null and yields no action.
        return actions.ofType(ChatAction.EditMessage::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state: ChatState) ->
                val message = state.createMessageState.editingMessage ?: return@switchMap Observable.never()

                val request = EditMessageRequest(
                    messageId = message.id,
                    chatId = state.id,
                    sendData = SendMessageData.fillEditMessage(
                        message = message,
                        text = state.createMessageState.text
                    ),
                )

                repository.editMessage(request).switchMap {
                    when (it) {
                        is ReactiveData.Loading -> Observable.just(ChatAction.EditMessageProgress.Loading)
                        is ReactiveData.Unavailable -> {
                            // On failure the error text is shown as an event first, then Failed is
                            // emitted.
                            events.accept(ChatEvent.ShowError(it.error.message))
                            Observable.just(ChatAction.EditMessageProgress.Failed)
                        }
                        is ReactiveData.Actual -> {
                            // Unlike delete, Succeed carries the data returned by the repository,
                            // not the local message.
                            Observable.just(ChatAction.EditMessageProgress.Succeed(it.data))
                        }
                    }
                }
            }
    }
}
