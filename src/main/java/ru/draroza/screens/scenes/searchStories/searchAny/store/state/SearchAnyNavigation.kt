/*
 * Back is the only navigation command the search-any store can issue.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class SearchAnyNavigation : NavigationCommand {
    data object Back : SearchAnyNavigation()
}
