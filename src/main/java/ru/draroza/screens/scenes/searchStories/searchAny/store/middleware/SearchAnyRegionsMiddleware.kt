/*
 * Runs a region search for the BY_REGION search type when the screen initialises or the query
 * changes, and maps each repository response to a result action. The pipeline matches the address
 * search, except that the query may be empty, so Init still loads regions when there is no text.
 * In the results, the card whose id matches the first selected value is marked, and a fixed card
 * is placed in front of the repository's regions. switchMap drops an older request's stream when a
 * newer action arrives.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.filters.SearchFilterElementType
import ru.draroza.data.models.search.SearchRegionsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.search.SearchRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyItem
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchResultItem
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyAction
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyEvent
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyNavigation
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyState
import ru.draroza.screens.scenes.searchStories.searchAny.store.utils.SearchResultItemMapper

class SearchAnyRegionsMiddleware(
    private val repository: SearchRepository,
    private val mapper: SearchResultItemMapper
) : BaseMiddleware<SearchAnyState, SearchAnyAction, SearchAnyEvent, SearchAnyNavigation>() {

    /**
     * selectedValue is read from the state captured together with the action, so a selection made
     * while the request is running is not reflected in these cards.
     */
    override fun bind(
        states: Observable<SearchAnyState>,
        actions: Observable<SearchAnyAction>,
        events: Consumer<SearchAnyEvent>,
        navigationCommands: Consumer<SearchAnyNavigation>
    ): Observable<SearchAnyAction> =
        actions
            .ofType<SearchAnyAction.Init>().cast(SearchAnyAction::class.java)
            .mergeWith(actions.ofType<SearchAnyAction.OnQueryChange>())
            .withLatestFrom(states)
            .filter { (it, state) ->
                state.data.searchType == SearchFilterElementType.BY_REGION
            }
            .distinctUntilChanged { previous, next ->
                // A query change is skipped when the query is unchanged or consists only of whitespace
                (next.first is SearchAnyAction.OnQueryChange)
                    .and(
                        (previous.second.data.query == next.second.data.query)
                            .or(next.second.data.query.trim().isEmpty() && next.second.data.query.isNotEmpty())
                    )
            }.switchMap { (action, state) ->
                val selectedValue = state.data.values.firstOrNull()?.id ?: ""

                repository
                    .searchRegions(SearchRegionsRequest(state.data.query))
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> Observable.just(SearchAnyAction.ResultProcess.Loading)
                            is ReactiveData.Unavailable -> {
                                // The error message goes to the events consumer before Failed is
                                // emitted for the same item.
                                events.accept(SearchAnyEvent.ShowError(it.error.message))
                                Observable.just(SearchAnyAction.ResultProcess.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // For example, if the first selected value has id "7" and the
                                // regions are [5, 7], the list becomes [fixed card, 5, 7
                                // selected]. The list is copied into a mutable one only so that
                                // the fixed card can be inserted at the front.
                                Observable.just(it.data.regions
                                    .map { item -> mapper.map(item) }
                                    .map { searchItem -> SearchAnyItem.Card(searchItem, searchItem.id == selectedValue) }
                                    .toMutableList()
                                    .apply {
                                        // The fixed card sits at index 0, so repository results
                                        // start at index 1. It is built with create and the
                                        // one-argument Card, so it does not go through the
                                        // selection check.
                                        add(0, SearchAnyItem.Card(SearchResultItem.create("Все регионы")))
                                    }
                                ).map { items -> SearchAnyAction.ResultProcess.Succeed(items) }
                            }
                        }
                    }
            }
}
