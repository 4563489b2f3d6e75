/*
 * Runs a search whenever the query text or the selected search tab changes, and feeds the outcome
 * back as SearchProgress actions. The two action types are deduplicated separately and then
 * merged. Each trigger builds a SearchRequest from the latest state and maps the repository's
 * stream to Loading, Failed or Succeed. A failure also pushes an error event that carries the
 * error message.
 */
package ru.draroza.screens.scenes.searchStories.search.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.search.SearchRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.search.SearchRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchAction
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchEvent
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchNavigation
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchState
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabType

class SearchMiddleware(
    private val repository: SearchRepository,
) : BaseMiddleware<SearchState, SearchAction, SearchEvent, SearchNavigation>() {


    override fun bind(
        states: Observable<SearchState>,
        actions: Observable<SearchAction>,
        events: Consumer<SearchEvent>,
        navigationCommands: Consumer<SearchNavigation>,
    ): Observable<SearchAction> {

        // Deduplication is done per action type, so an OnQueryChange equal to the previous one is
        // skipped even if a tab change came in between, and OnTabSelected works the same way. For
        // example, query "a", then a tab switch, then query "a" again triggers only two searches.
        val shared = Observable.merge(
            actions.ofType<SearchAction.OnQueryChange>().distinctUntilChanged(),
            actions.ofType<SearchAction.OnTabSelected>().distinctUntilChanged(),
        )

        // Query and tab are read from the latest state, not from the action. Actions that arrive
        // before states has emitted anything are dropped. At most one of the user/team/event
        // flags is true, the one matching the selected tab; the others stay null. switchMap
        // discards the results of the previous search when a new one starts.
        return shared
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                val request = SearchRequest(
                    text = state.query,
                    user = if (state.searchType == TabType.SEARCH_USERS) true else null,
                    team = if (state.searchType == TabType.SEARCH_TEAMS) true else null,
                    event = if (state.searchType == TabType.SEARCH_EVENTS) true else null,
                    compact = false,
                    forPush = null,
                    teamIds = null )
                // compact is always false, and forPush and teamIds are always null, so only the
                // text and the tab flag differ between requests.
                repository
                    .search(request)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> {
                                Observable.just(SearchAction.SearchProgress.Loading)
                            }
                            is ReactiveData.Unavailable -> {
                                // The error event is sent as a side effect before Failed is
                                // emitted.
                                events.accept(SearchEvent.ShowError(it.error.message))
                                Observable.just(SearchAction.SearchProgress.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // The result data is passed on unchanged inside Succeed.
                                Observable.just(SearchAction.SearchProgress.Succeed(it.data))
                            }
                        }
                    }
            }
    }
}
