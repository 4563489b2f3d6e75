/*
 * On Init, restores the saved search tab into the latest state's tab list and emits it as
 * CurrentTabs. On OnDestroy, calls flushSearchTab on preferences. Both branches share the injected
 * PreferencesProvider and are merged, but only the Init branch can emit an action.
 */
package ru.draroza.screens.scenes.searchStories.search.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchAction
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchEvent
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchNavigation
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchState
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

class SearchTabMiddleware(private val preferences: PreferencesProvider) : BaseMiddleware<SearchState, SearchAction, SearchEvent, SearchNavigation>() {

    override fun bind(
        states: Observable<SearchState>,
        actions: Observable<SearchAction>,
        events: Consumer<SearchEvent>,
        navigationCommands: Consumer<SearchNavigation>
    ): Observable<SearchAction> {
        // withLatestFrom pairs Init with the most recent state, and an Init arriving before any
        // state emission is dropped.
        val setCurrentTabs = actions.ofType(SearchAction.Init::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                val searchTab = preferences.getSearchTab()
                // If the saved value is empty, nothing is emitted and the tabs keep whatever
                // selection the state already holds. For example, a saved value equal to the
                // second tab's type string selects that tab and clears the first.
                if (searchTab.isNotEmpty()) {
                    // Only tabs whose type string equals the saved value become selected; if none
                    // match, every tab ends up unselected.
                    val currentTabs = state.tabItems.map { it.copy(isSelected = it.type.stringValue == searchTab) }
                    Observable.just(SearchAction.CurrentTabs(currentTabs))
                } else {
                    Observable.never<SearchAction.CurrentTabs>()
                }
            }
        val saveSearchTab = actions.ofType(SearchAction.OnDestroy::class.java)
            .switchMap {
                // The flush runs synchronously for each OnDestroy; any result is ignored and never
                // keeps the branch silent.
                preferences.flushSearchTab()
                Observable.never<SearchAction>()
            }
        return Observable.merge(setCurrentTabs, saveSearchTab)
    }
}
