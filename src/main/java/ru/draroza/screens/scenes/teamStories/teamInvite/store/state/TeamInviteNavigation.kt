/*
 * The only navigation command; the view model turns Back into router.exit().
 */
package ru.draroza.screens.scenes.teamStories.teamInvite.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class TeamInviteNavigation : NavigationCommand {

    data object Back : TeamInviteNavigation()
}
