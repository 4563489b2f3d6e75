/*
 * Turns apply and back clicks on the search screen into side effects. Apply reads the latest
 * state, collects the selected cards as search results, may send one of them as an event, and
 * navigates back. Back only navigates back. Both branches return Observable.never, so the
 * middleware emits no actions and works only through the event and navigation consumers.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.filters.SearchResult
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyItem
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyAction
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyEvent
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyNavigation
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyState

class SearchAnyResultsMiddleware :
    BaseMiddleware<SearchAnyState, SearchAnyAction, SearchAnyEvent, SearchAnyNavigation>() {
    override fun bind(
        states: Observable<SearchAnyState>,
        actions: Observable<SearchAnyAction>,
        events: Consumer<SearchAnyEvent>,
        navigationCommands: Consumer<SearchAnyNavigation>
    ): Observable<SearchAnyAction> {
        // withLatestFrom pairs each click with the most recent state and drops clicks that arrive
        // before any state has been emitted.
        val applyClicks = actions.ofType(SearchAnyAction.OnApplyButtonClick::class.java)
            .withLatestFrom(states)
            .map { (_, state) ->
                state.items
                    .filterIsInstance<SearchAnyItem.Card>()
                    .filter(SearchAnyItem.Card::isSelected)
                    .map { it.item.toSearchResult() }
            }
            .filter(List<SearchResult>::isNotEmpty)
            .switchMap { results ->
                if (results.size == 1) {
                    // A result is sent only when exactly one card is selected. With several
                    // selected cards the screen still closes without a SendResult event. With
                    // none, the filter above stops the click and nothing happens.
                    events.accept(SearchAnyEvent.SendResult(results.first()))
                }
                navigationCommands.accept(SearchAnyNavigation.Back)
                // never keeps the inner stream silent until the next click switches it out.
                Observable.never<SearchAnyAction>()
            }
        val backClicks = actions.ofType(SearchAnyAction.OnBackButtonClick::class.java)
            .switchMap {
                navigationCommands.accept(SearchAnyNavigation.Back)
                Observable.never<SearchAnyAction>()
            }
        return Observable.merge(applyClicks, backClicks)
    }
}
