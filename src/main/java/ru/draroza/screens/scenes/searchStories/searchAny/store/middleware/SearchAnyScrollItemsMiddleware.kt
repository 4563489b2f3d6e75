/*
 * After a successful result load in a region search, finds the first selected card in the latest
 * state and asks the view to scroll to it through an event; it emits no actions.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.filters.SearchFilterElementType
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyItem
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyAction
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyEvent
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyNavigation
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyState

class SearchAnyScrollItemsMiddleware :
    BaseMiddleware<SearchAnyState, SearchAnyAction, SearchAnyEvent, SearchAnyNavigation>() {
    override fun bind(
        states: Observable<SearchAnyState>,
        actions: Observable<SearchAnyAction>,
        events: Consumer<SearchAnyEvent>,
        navigationCommands: Consumer<SearchAnyNavigation>
    ): Observable<SearchAnyAction> {
        // The state is the one current when Succeed arrives. For example, a selected card at index
        // 3 gives ScrollToPosition(3). With no selected card, indexOf(null) returns -1, and index
        // 0 is also skipped by the positive check.
        return actions.ofType(SearchAnyAction.ResultProcess.Succeed::class.java)
            .withLatestFrom(states)
            .filter { (_, state) -> state.data.searchType == SearchFilterElementType.BY_REGION }
            .switchMap { (_, state) ->
                state.items.firstOrNull { it is SearchAnyItem.Card && it.isSelected }
                    .let { state.items.indexOf(it) }
                    .let { if (it > 0) events.accept(SearchAnyEvent.ScrollToPosition(it)) }

                Observable.never<SearchAnyAction>()
            }
    }
}
