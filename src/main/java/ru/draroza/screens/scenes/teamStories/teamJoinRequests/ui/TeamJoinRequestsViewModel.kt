/*
 * Forwards actions to the join-requests store and turns the store's navigation commands into
 * Cicerone router calls. Loading starts as soon as the view model is created, and two commands are
 * handled: opening a user's public profile and going back.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.TeamJoinRequestsStore
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsAction
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsEvent
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsNavigation
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsState

class TeamJoinRequestsViewModel(
    store: TeamJoinRequestsStore,
    private val router: Router
) : BaseViewModel<
    TeamJoinRequestsState,
    TeamJoinRequestsAction,
    TeamJoinRequestsEvent,
    TeamJoinRequestsNavigation
>(store) {

    init {
        // Sent once for each view model instance, so a configuration change that keeps the view
        // model does not start a reload.
        dispatch(TeamJoinRequestsAction.Init)
    }

    override fun handle(navigationCommand: TeamJoinRequestsNavigation) {
        when (navigationCommand) {
            is TeamJoinRequestsNavigation.NavToProfilePublic -> {
                // The command's id picks the public profile to open, and that screen is pushed on
                // top of this one.
                router.navigateTo(
                    ProfilePublicScreen(navigationCommand.id).fragment
                )
            }
            is TeamJoinRequestsNavigation.Back -> {
                router.exit()
            }
        }
    }
}
