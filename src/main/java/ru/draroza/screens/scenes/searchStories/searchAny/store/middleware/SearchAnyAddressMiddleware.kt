/*
 * Runs an address search when the screen initialises or the query changes, but only while the
 * search type is ADDRESS and the query is not empty, and turns each repository response into a
 * result action. Init and OnQueryChange actions are merged, paired with the latest state, filtered
 * and de-duplicated, then passed through switchMap, so a newer action drops the stream of the
 * older request. A failure also sends a ShowError event alongside the Failed action.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.address.SearchAddressesRequest
import ru.draroza.data.models.filters.SearchFilterElementType
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.search.SearchRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyItem
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyAction
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyEvent
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyNavigation
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyState
import ru.draroza.screens.scenes.searchStories.searchAny.store.utils.SearchResultItemMapper

class SearchAnyAddressMiddleware(
    private val repository: SearchRepository,
    private val mapper: SearchResultItemMapper
) : BaseMiddleware<SearchAnyState, SearchAnyAction, SearchAnyEvent, SearchAnyNavigation>() {

    /**
     * Init always passes the de-duplication check, because the comparator suppresses only
     * OnQueryChange. For example, typing "ab" and then "ab " sends two requests, while a second
     * OnQueryChange that still holds "ab" is dropped.
     */
    override fun bind(
        states: Observable<SearchAnyState>,
        actions: Observable<SearchAnyAction>,
        events: Consumer<SearchAnyEvent>,
        navigationCommands: Consumer<SearchAnyNavigation>
    ): Observable<SearchAnyAction> = actions
        .ofType<SearchAnyAction.Init>().cast(SearchAnyAction::class.java)
        .mergeWith(actions.ofType<SearchAnyAction.OnQueryChange>())
        .withLatestFrom(states)
        .filter { (action, state) ->
            state.data.searchType == SearchFilterElementType.ADDRESS && state.data.query.isNotEmpty()
        }.distinctUntilChanged { previous, next ->
            // A query change is skipped when the query is unchanged or consists only of whitespace
            (next.first is SearchAnyAction.OnQueryChange)
                .and(
                    (previous.second.data.query == next.second.data.query)
                        .or(next.second.data.query.trim().isEmpty() && next.second.data.query.isNotEmpty())
                )
        }.switchMap { (action, state) ->
            repository
                .searchAddresses(SearchAddressesRequest.create(state.data.query))
                .switchMap {
                    // Each ReactiveData item from the repository stream maps to exactly one
                    // ResultProcess action for the reducer.
                    when (it) {
                        is ReactiveData.Loading -> Observable.just(SearchAnyAction.ResultProcess.Loading)
                        is ReactiveData.Unavailable -> {
                            // The error goes to the events consumer as a side effect before Failed
                            // is emitted, so the message and the state change happen together for
                            // each failed item.
                            events.accept(SearchAnyEvent.ShowError(it.error.message))
                            Observable.just(SearchAnyAction.ResultProcess.Failed)
                        }
                        is ReactiveData.Actual -> {
                            // Each address is mapped to a SearchResultItem and wrapped in a Card
                            // in the repository's order. The whole list is then sent as a single
                            // Succeed action.
                            Observable.just(it.data.addresses
                                .map { item -> mapper.map(item) }
                                .map { searchItem -> SearchAnyItem.Card(searchItem) }
                            ).map { items -> SearchAnyAction.ResultProcess.Succeed(items) }
                        }
                    }
                }
        }
}
