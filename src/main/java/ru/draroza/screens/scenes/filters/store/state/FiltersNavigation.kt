/*
 * Navigation commands the filters screen can emit. One opens a search screen with a result
 * listener and its input data. The other closes.
 */
package ru.draroza.screens.scenes.filters.store.state

import ru.draroza.mvi.entities.NavigationCommand
import ru.draroza.screens.scenes.searchStories.searchAny.SearchAnyResultListener
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyData

sealed class FiltersNavigation : NavigationCommand {
    /**
     * The listener is a constructor property, so it takes part in this data class's equality and
     * hashing.
     */
    data class SearchAny(
        val listener: SearchAnyResultListener,
        val data: SearchAnyData
    ) : FiltersNavigation()

    data object Close : FiltersNavigation()
}
