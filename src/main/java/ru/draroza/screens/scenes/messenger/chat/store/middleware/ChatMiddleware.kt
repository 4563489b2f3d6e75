/*
 * Pages chat history: a CurrentUser or OnTopReached action is paired with the latest ChatState and
 * becomes a MessagesRequest for that state's id and nextPage with LIMIT messages. The repository's
 * ReactiveData stream is then mapped to MessagesProgress actions. A newer trigger cancels the
 * fetch in flight through switchMap.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.chats.MessagesRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatMiddleware(
    private val repository: ChatsRepository
) : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> {
        return Observable.merge(
            actions.ofType(ChatAction.CurrentUser::class.java),
            actions.ofType(ChatAction.OnTopReached::class.java),
        )
            .withLatestFrom(states)
            .distinctUntilChanged { (_, previousState), (currentAction, currentState) ->
                if (currentAction is ChatAction.OnTopReached) {
                    // An OnTopReached is dropped when nextPage equals the one in the state paired
                    // with the previous trigger. If nextPage stays at 2, reaching the top
                    // repeatedly starts only one request; once nextPage becomes 3, the next
                    // OnTopReached passes. The first trigger always passes.
                    previousState.nextPage == currentState.nextPage
                } else {
                    // CurrentUser is never filtered, so it always restarts the load from the
                    // current nextPage.
                    false
                }
            }
            .switchMap { (_, state) ->
                val request = MessagesRequest(state.id, state.nextPage, LIMIT)
                repository
                    .fetchMessages(request)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> {
                                Observable
                                    .just(ChatAction.MessagesProgress.Loading)
                            }
                            is ReactiveData.Unavailable -> {
                                // The error is sent out as an event, while Failed still goes to
                                // the store as an action.
                                events.accept(ChatEvent.ShowError(it.error.message))
                                Observable
                                    .just(ChatAction.MessagesProgress.Failed)
                            }
                            is ReactiveData.Actual -> {
                                Observable
                                    .just(ChatAction.MessagesProgress.Succeed(it.data))
                            }
                        }
                    }
            }
    }

    companion object {

        /**
         * Page size sent with each MessagesRequest.
         */
        const val LIMIT = 20
    }
}
