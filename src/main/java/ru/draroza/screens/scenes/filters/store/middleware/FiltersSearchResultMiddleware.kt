/*
 * Applies a chosen search result to the currently selected search type. On OnResultSelected it
 * takes the latest state and rebuilds two things: the search filters, and the flat item list. In
 * both, the values of the matching type become a one-element list holding the result. Both rebuilt
 * lists are emitted together in an UpdatedFilters action.
 */
package ru.draroza.screens.scenes.filters.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.filters.SearchResult
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.filters.store.models.FilterItem
import ru.draroza.screens.scenes.filters.store.state.FiltersAction
import ru.draroza.screens.scenes.filters.store.state.FiltersEvent
import ru.draroza.screens.scenes.filters.store.state.FiltersNavigation
import ru.draroza.screens.scenes.filters.store.state.FiltersState

class FiltersSearchResultMiddleware :
    BaseMiddleware<FiltersState, FiltersAction, FiltersEvent, FiltersNavigation>() {

    override fun bind(
        states: Observable<FiltersState>,
        actions: Observable<FiltersAction>,
        events: Consumer<FiltersEvent>,
        navigationCommands: Consumer<FiltersNavigation>
    ): Observable<FiltersAction> {
        return actions.ofType(FiltersAction.OnResultSelected::class.java)
            .withLatestFrom(states)
            .switchMap { (action, state) ->

                val newSearchResultList = listOf(action.result)

                // Example: the selected type is B, and the filters are [A: [r1], B: [r2, r3]].
                // After choosing r4 they become [A: [r1], B: [r4]], so earlier values for B are
                // dropped.
                val filters = state.searchFilters.map {
                    if (it.type == state.selectedSearchElementType)
                        it.copy(values = newSearchResultList)
                    else
                        it
                }

                // The list is copied before replaceAll, so the state's own list is not mutated in
                // place.
                val filterItems = state.filterItems.toMutableList()
                // If no item matches the selected type, each item stays the same and the emitted
                // list has the same content.
                filterItems.replaceAll { replaceSearchResults(state, newSearchResultList, it) }

                Observable.just(
                    FiltersAction.UpdatedFilters(
                        filters,
                        filterItems
                    )
                )
            }
    }

    /**
     * Only search headers and search elements of the selected type are rebuilt with the new
     * values. Every other item is returned as the same instance.
     */
    private fun replaceSearchResults(
        state: FiltersState,
        newValues: List<SearchResult>,
        item: FilterItem
    ): FilterItem {
        return when (item) {
            is FilterItem.SearchElement -> if (item.item.type == state.selectedSearchElementType)
                item.copy(item.item.copy(values = newValues)) else item

            is FilterItem.SearchGroup -> if (item.item.type == state.selectedSearchElementType)
                item.copy(item.item.copy(values = newValues)) else item

            else -> item
        }
    }
}
