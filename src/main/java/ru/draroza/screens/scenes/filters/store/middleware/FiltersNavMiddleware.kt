/*
 * Opens the search screen for the search element the user clicked. It combines the click with the
 * latest state, finds that type's current values, and sends a SearchAny navigation command. The
 * command carries the action's listener and the packed data. No action is fed back into the store.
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
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyData

class FiltersNavMiddleware :
    BaseMiddleware<FiltersState, FiltersAction, FiltersEvent, FiltersNavigation>() {

    override fun bind(
        states: Observable<FiltersState>,
        actions: Observable<FiltersAction>,
        events: Consumer<FiltersEvent>,
        navigationCommands: Consumer<FiltersNavigation>
    ): Observable<FiltersAction> {
        return actions.ofType(FiltersAction.OnSearchElementClick::class.java)
            .withLatestFrom(states)
            .switchMap { (action, state) ->
                val type = (action.item as FilterItem.SearchElement).item.type
                // If no search filter has this type, the search screen gets an empty value list.
                val values = state.searchFilters.firstOrNull { it.type == type }?.values ?: listOf()
                val data = SearchAnyData.create(type, values)
                navigationCommands.accept(FiltersNavigation.SearchAny(action.listener, data))
                // The inner stream emits nothing and never completes. A later click replaces it
                // through switchMap.
                Observable.never<FiltersAction>()
            }
    }
}
