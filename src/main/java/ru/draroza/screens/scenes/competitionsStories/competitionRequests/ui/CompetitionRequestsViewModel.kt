/*
 * Connects the competition requests store to Cicerone navigation. Construction dispatches Init to
 * the store through the base view model. Each navigation command the view model handles becomes a
 * router call, either opening a public profile or leaving the screen.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionRequests.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.CompetitionRequestsStore
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsAction
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsEvent
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsState
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen

class CompetitionRequestsViewModel(
    store: CompetitionRequestsStore,
    private val router: Router
) : BaseViewModel<CompetitionRequestsState, CompetitionRequestsAction, CompetitionRequestsEvent, CompetitionRequestsNavigation>(store) {

    init {
        // Runs once per view model instance, so the store receives Init as soon as the view model
        // is created.
        dispatch(CompetitionRequestsAction.Init)
    }

    override fun handle(navigationCommand: CompetitionRequestsNavigation) {
        // ProfilePublic adds the profile fragment for the command's id with navigateTo, keeping
        // this screen on the stack to return to. Back calls exit to leave the current screen.
        when (navigationCommand) {
            is CompetitionRequestsNavigation.ProfilePublic -> router.navigateTo(
                ProfilePublicScreen(navigationCommand.id).fragment
            )
            is CompetitionRequestsNavigation.Back -> router.exit()
        }
    }
}
