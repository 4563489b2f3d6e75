/*
 * Asks the view to scroll after the filters are updated. It reads the latest state and finds the
 * first SearchElement whose type matches the selected search type. It sends a ScrollToPosition
 * event with that item's index. It returns no actions.
 */
package ru.draroza.screens.scenes.filters.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.filters.store.models.FilterItem
import ru.draroza.screens.scenes.filters.store.state.FiltersAction
import ru.draroza.screens.scenes.filters.store.state.FiltersEvent
import ru.draroza.screens.scenes.filters.store.state.FiltersNavigation
import ru.draroza.screens.scenes.filters.store.state.FiltersState

class FiltersScrollItemsMiddleware :
    BaseMiddleware<FiltersState, FiltersAction, FiltersEvent, FiltersNavigation>() {

    override fun bind(
        states: Observable<FiltersState>,
        actions: Observable<FiltersAction>,
        events: Consumer<FiltersEvent>,
        navigationCommands: Consumer<FiltersNavigation>
    ): Observable<FiltersAction> {
        return actions.ofType(FiltersAction.UpdatedFilters::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                val scrollToPosition =
                    state.filterItems.firstOrNull { it is FilterItem.SearchElement && it.item.type == state.selectedSearchElementType }
                // If no item matched, scrollToPosition is null, and indexOf returns -1 because the
                // list holds no null.
                val index = state.filterItems.indexOf(scrollToPosition)
                // Both the not-found case (-1) and index 0 produce no event. So the list scrolls
                // only to a match found after the first row.
                if (index > 0) {
                    events.accept(FiltersEvent.ScrollToPosition(index))
                }
                Observable.never<FiltersAction>()
            }
    }
}
