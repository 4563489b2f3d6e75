/*
 * Navigation commands the poll results store can issue; Back is the only one.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class PollResultsNavigation : NavigationCommand {
    data object Back : PollResultsNavigation()
}
