/*
 * Fetches messages that appeared after a successful send. Each SendMessageProgress.Succeed is
 * paired with the latest ChatState, whose id, lastMessageId and page form a NewMessagesRequest,
 * and the repository's ReactiveData stream is mapped to NewMessagesProgress actions. Errors
 * surface both as a ShowError event and as a Failed action.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.chats.NewMessagesRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatNewMessagesMiddleware(
    private val repository: ChatsRepository
) : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> {
        // Because of switchMap, two sends that succeed in quick succession leave only the second
        // fetch running. A Succeed that arrives before any state has been emitted is dropped by
        // withLatestFrom.
        return actions
            .ofType(ChatAction.SendMessageProgress.Succeed::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                val request = NewMessagesRequest(
                    chatId = state.id,
                    lastId = state.lastMessageId,
                    page = state.page,
                    limit = LIMIT
                )
                // The request reads the state captured when Succeed arrived, so later state
                // changes do not alter a fetch that has already started.
                repository.fetchNewMessages(request)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> {
                                Observable
                                    .just(ChatAction.NewMessagesProgress.Loading)
                            }
                            is ReactiveData.Unavailable -> {
                                events.accept(ChatEvent.ShowError(it.error.message))
                                Observable
                                    .just(ChatAction.NewMessagesProgress.Failed)
                            }
                            is ReactiveData.Actual -> {
                                Observable
                                    .just(ChatAction.NewMessagesProgress.Succeed(it.data))
                            }
                        }
                    }
            }
    }

    companion object {

        /**
         * Page size for NewMessagesRequest, kept separate from ChatMiddleware.LIMIT although both
         * are 20.
         */
        const val LIMIT = 20
    }
}
