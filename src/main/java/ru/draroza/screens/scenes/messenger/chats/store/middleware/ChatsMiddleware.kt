/*
 * Turns the chat list's load triggers into paged chat fetches and reports their progress back as
 * actions. Bottom-reached, query-change, update and refresh actions, plus one refresh at start,
 * are each paired with the latest state. Repeats are filtered out so they skip the fetch, and the
 * rest become a repository request. Each fetch result comes back as a Loading, Failed or Succeed
 * action, and a failure also sends an error event.
 */
package ru.draroza.screens.scenes.messenger.chats.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.chats.ChatsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsAction
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsEvent
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsNavigation
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsState
import kotlin.NoWhenBranchMatchedException

class ChatsMiddleware constructor(private val repository: ChatsRepository) :
    BaseMiddleware<ChatsState, ChatsAction, ChatsEvent, ChatsNavigation>() {

    override fun bind(
        states: Observable<ChatsState>,
        actions: Observable<ChatsAction>,
        events: Consumer<ChatsEvent>,
        navigationCommands: Consumer<ChatsNavigation>
    ): Observable<ChatsAction> {
        // Each action is paired with the most recent state, so an action that arrives before any
        // state has been emitted is dropped. Bottom-reached fetches only when nextPage differs
        // from the previous pair's and is above zero: 2 after 1 fetches, but 1 after 1 or 0 after
        // 1 is skipped. Update and refresh actions always fetch.
        return Observable.merge(
            actions.ofType(ChatsAction.OnBottomReached::class.java),
            actions.ofType(ChatsAction.OnQueryChange::class.java),
            actions.ofType(ChatsAction.UpdateChats::class.java),
            actions.ofType(ChatsAction.OnRefresh::class.java)
        )
            .startWith(ChatsAction.OnRefresh)
            .withLatestFrom(states)
            // Returning true treats the pair as a repeat and skips the fetch
            .distinctUntilChanged { old, new ->
                when (new.first) {
                    is ChatsAction.OnBottomReached -> !((
                            old.second.nextPage != new.second.nextPage) &&
                            (new.second.nextPage > 0))
                    is ChatsAction.OnQueryChange -> {
                        // A query change fetches only when the text differs from the previous
                        // pair's and is either empty or not blank: "ab" to "ab " fetches, but ""
                        // to "  " is skipped.
                        val query = new.second.query
                        (!(old.second.query != query && (query.trim().isNotEmpty() || query.isEmpty())))
                    }
                    else -> false
                }
            }
            .switchMap { (_, state) ->
                val request = ChatsRequest(
                    state.nextPage,
                    20,
                    state.query.let { if (it.isEmpty()) null else it })
                // switchMap drops a still-running fetch once a newer action passes the filter. The
                // request asks for 20 chats from state.nextPage and sends an empty query as null.
                repository.fetchChats(request).switchMap {
                    when (it) {
                        is ReactiveData.Loading -> {
                            Observable.just(ChatsAction.ChatsProcess.Loading)
                        }
                        is ReactiveData.Unavailable -> {
                            // The error message is sent as a one-off event before the Failed
                            // action is emitted.
                            events.accept(ChatsEvent.ShowError(it.error.message))
                            Observable.just(ChatsAction.ChatsProcess.Failed)
                        }
                        is ReactiveData.Actual -> {
                            Observable
                                .just(ChatsAction.ChatsProcess.Succeed(it.data))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
    }

}
