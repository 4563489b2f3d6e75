/*
 * Drives the search screen: it sends Init to the store once, on construction, and turns navigation
 * commands into router calls. Actions and events pass through BaseViewModel to the SearchAnyStore
 * it is given.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.searchStories.searchAny.store.SearchAnyStore
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyAction
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyEvent
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyNavigation
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyState

class SearchAnyViewModel(
    store: SearchAnyStore,
    private val router: Router
) : BaseViewModel<SearchAnyState, SearchAnyAction, SearchAnyEvent, SearchAnyNavigation>(store) {

    init {
        dispatch(SearchAnyAction.Init)
    }

    /**
     * The when is used as an expression with Back as its only branch, so any new navigation type
     * will need its own branch here.
     */
    override fun handle(navigationCommand: SearchAnyNavigation) = when (navigationCommand) {
        SearchAnyNavigation.Back -> router.exit()
    }

}
