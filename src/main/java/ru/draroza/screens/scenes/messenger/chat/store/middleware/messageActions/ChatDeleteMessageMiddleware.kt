/*
 * Deletes a chat message on the server when its delete action is clicked, and reports progress
 * back as actions. Each click is paired with the latest ChatState to build a DeleteMessageRequest
 * from the chat id and the clicked message id. Every ReactiveData update of that request becomes a
 * DeleteMessageProgress action.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware.messageActions

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.chats.DeleteMessageRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatDeleteMessageMiddleware(
    private val repository: ChatsRepository,
) : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> {
        // withLatestFrom drops clicks that arrive before states has emitted once.
        return actions.ofType(ChatAction.OnDeleteMessageClick::class.java)
            .withLatestFrom(states)
            .flatMap { (click: ChatAction.OnDeleteMessageClick, state: ChatState) ->
                val request = DeleteMessageRequest(
                    chatId = state.id,
                    messageId = click.message.id
                )
                // flatMap: a new click keeps the previous delete request's updates.
                repository.deleteMessage(request).switchMap {
                    // Each update maps to exactly one action, so one request can emit Loading and
                    // then Failed or Succeed.
                    when (it) {
                        is ReactiveData.Loading -> Observable.just(ChatAction.DeleteMessageProgress.Loading)
                        is ReactiveData.Unavailable -> {
                            // The error text goes out as a one-off event, and the store still
                            // receives Failed.
                            events.accept(ChatEvent.ShowError(it.error.message))
                            Observable.just(ChatAction.DeleteMessageProgress.Failed)
                        }
                        is ReactiveData.Actual -> {
                            // Succeed carries the clicked message rather than any data from the
                            // response.
                            Observable.just(ChatAction.DeleteMessageProgress.Succeed(click.message))
                        }
                    }
                }
            }
    }
}
