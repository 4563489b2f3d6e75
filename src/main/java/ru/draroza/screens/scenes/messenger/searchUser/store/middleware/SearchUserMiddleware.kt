/*
 * Runs a user search whenever the query-change action arrives and turns the search progress into
 * SearchProgress actions. The query text is read from the latest state, not from the action, so
 * the state must already hold the new query when the action reaches withLatestFrom. switchMap
 * cancels an older search when a newer query comes, so results from an earlier query cannot arrive
 * after a later one.
 */
package ru.draroza.screens.scenes.messenger.searchUser.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.search.SearchRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.search.SearchRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserAction
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserEvent
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserNavigation
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserState

class SearchUserMiddleware(
    private val repository: SearchRepository
) : BaseMiddleware<SearchUserState, SearchUserAction, SearchUserEvent, SearchUserNavigation>() {
    override fun bind(
        states: Observable<SearchUserState>,
        actions: Observable<SearchUserAction>,
        events: Consumer<SearchUserEvent>,
        navigationCommands: Consumer<SearchUserNavigation>
    ): Observable<SearchUserAction> {
        // distinctUntilChanged compares consecutive OnQueryChange actions with equals, so a
        // repeated identical action starts no new search. withLatestFrom drops actions until
        // states has emitted at least once.
        return actions.ofType(SearchUserAction.OnQueryChange::class.java)
            .distinctUntilChanged()
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                val request = SearchRequest(state.query, true, null, null, false, null, null)
                repository.search(request).switchMap { progress ->
                    when (progress) {
                        is ReactiveData.Loading -> Observable.just(
                            SearchUserAction.SearchProgress.Loading
                        )
                        is ReactiveData.Unavailable -> {
                            // The error is sent as an event before Failed is emitted, and Succeed
                            // carries the result data unchanged.
                            events.accept(SearchUserEvent.ShowError(progress.error.message))
                            Observable.just(SearchUserAction.SearchProgress.Failed)
                        }
                        is ReactiveData.Actual -> Observable.just(
                            SearchUserAction.SearchProgress.Succeed(progress.data)
                        )
                    }
                }
            }
    }
}
