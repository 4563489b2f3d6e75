/*
 * Joins the store to navigation. The store goes to BaseViewModel, Init is dispatched as soon as
 * the instance is built, and Back commands exit through the Cicerone router.
 */
package ru.draroza.screens.scenes.teamStories.teamInvite.ui

import com.github.terrakok.cicerone.Router

import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.teamStories.teamInvite.store.TeamInviteStore
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteAction
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteEvent
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteNavigation
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteState

class TeamInviteViewModel(
    store: TeamInviteStore,
    private val router: Router,
) : BaseViewModel<
    TeamInviteState,
    TeamInviteAction,
    TeamInviteEvent,
    TeamInviteNavigation,
    >(store) {

    init {
        dispatch(TeamInviteAction.Init)
    }

    override fun handle(navigationCommand: TeamInviteNavigation) {
        when (navigationCommand) {
            is TeamInviteNavigation.Back -> router.exit()
        }
    }
}
