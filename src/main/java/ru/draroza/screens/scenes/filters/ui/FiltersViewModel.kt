/*
 * ViewModel of the filters feature that connects FiltersStore to screen navigation. The store goes
 * to the base class, and Init is dispatched as soon as the instance is built. handle receives
 * FiltersNavigation commands and maps each one onto a call to the Cicerone router.
 */
package ru.draroza.screens.scenes.filters.ui

import com.github.terrakok.cicerone.Router

import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.filters.store.FiltersStore
import ru.draroza.screens.scenes.filters.store.state.FiltersAction
import ru.draroza.screens.scenes.filters.store.state.FiltersEvent
import ru.draroza.screens.scenes.filters.store.state.FiltersNavigation
import ru.draroza.screens.scenes.filters.store.state.FiltersState
import ru.draroza.screens.scenes.searchStories.searchAny.SearchAnyScreen

/**
 * ViewModel фиччи фильтров
 */
class FiltersViewModel(
    store: FiltersStore,
    private var router: Router
) : BaseViewModel<FiltersState, FiltersAction, FiltersEvent, FiltersNavigation>(store) {
    init {
        // Sent from init, so each ViewModel instance dispatches Init exactly once, right after
        // construction.
        dispatch(FiltersAction.Init)
    }

    /**
     * Обработка команд навигации
     */
    override fun handle(navigationCommand: FiltersNavigation) {
        // Close leaves the current screen. SearchAny opens the search screen with navigateTo,
        // passing the command's data and listener on to it.
        when (navigationCommand) {
            is FiltersNavigation.Close -> router.exit()
            is FiltersNavigation.SearchAny -> router.navigateTo(SearchAnyScreen(navigationCommand.data, navigationCommand.listener).fragment)
        }
    }
}
