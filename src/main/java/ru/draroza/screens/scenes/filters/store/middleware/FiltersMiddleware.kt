/*
 * Turns screen actions into filter-list content and closing the screen. On Init, the latest state
 * is flattened into one ordered item list and sent back as a ConfigureFilers action. On the
 * confirm click, only a Close navigation command is sent. The two streams are merged into the
 * single action stream that bind returns.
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

class FiltersMiddleware :
    BaseMiddleware<FiltersState, FiltersAction, FiltersEvent, FiltersNavigation>() {

    override fun bind(
        states: Observable<FiltersState>,
        actions: Observable<FiltersAction>,
        events: Consumer<FiltersEvent>,
        navigationCommands: Consumer<FiltersNavigation>
    ): Observable<FiltersAction> {
        // withLatestFrom drops any Init that arrives before states has emitted once. switchMap
        // lets a newer Init replace an older one.
        val initAction = actions.ofType(FiltersAction.Init::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                val filterItems = mutableListOf<FilterItem>()
                // Example: availableFilters {A: [x, y]}, selectedFilters {A: [y]} and one search
                // filter s give [Group(A), Element(A, x, false), Element(A, y, true),
                // SearchGroup(s), SearchElement(s)].
                state.availableFilters.forEach { (type, available) ->
                    val selected = state.selectedFilters.getOrDefault(type, listOf())
                    filterItems.add(FilterItem.Group(type))
                    filterItems.addAll(available.map {
                        FilterItem.Element(
                            type,
                            it,
                            selected.contains(it)
                        )
                    })
                }
                // Search filters always come after every regular group. Each one adds a header and
                // a single element.
                state.searchFilters.forEach {
                    filterItems.addAll(
                        listOf(
                            FilterItem.SearchGroup(it),
                            FilterItem.SearchElement(it)
                        )
                    )
                }
                Observable.just(FiltersAction.ConfigureFilers(filterItems))
            }

        val closeAction = actions.ofType(FiltersAction.OnConfirmButtonClick::class.java)
            .switchMap {
                navigationCommands.accept(FiltersNavigation.Close)
                // never() emits no action and does not complete, so this branch only produces a
                // side effect.
                Observable.never<FiltersAction>()
            }
        return Observable.merge(initAction, closeAction)
    }
}
