/*
 * Navigation commands for the poll question creation screen, where Back is the only one.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class PollQuestionCreateNavigation : NavigationCommand {
    data object Back : PollQuestionCreateNavigation()
}
