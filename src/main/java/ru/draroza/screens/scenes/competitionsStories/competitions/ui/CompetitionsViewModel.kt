/*
 * Connects the competitions store to screen navigation. Creating the view model dispatches Init at
 * once. Navigation commands from the base view model become Cicerone router calls that leave this
 * screen or open a public profile, a profile's activity, competition requests or competition
 * sending.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.CompetitionRequestsScreen
import ru.draroza.screens.scenes.competitionsStories.competitionSend.CompetitionSendScreen
import ru.draroza.screens.scenes.competitionsStories.competitions.store.CompetitionsStore
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsAction
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsEvent
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsState
import ru.draroza.screens.scenes.profileStories.profileActivity.ProfileActivityScreen
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen

class CompetitionsViewModel(
    store: CompetitionsStore,
    private val router: Router
) : BaseViewModel<CompetitionsState, CompetitionsAction, CompetitionsEvent, CompetitionsNavigation>(
    store
) {

    init {
        // Runs once per view model instance, so a view recreated against the same view model does
        // not dispatch Init again.
        dispatch(CompetitionsAction.Init)
    }

    override fun handle(navigationCommand: CompetitionsNavigation) {
        when (navigationCommand) {
            is CompetitionsNavigation.Back -> {
                // Leaves this screen through the router, going back to the previous one.
                router.exit()
            }
            is CompetitionsNavigation.ProfilePublic -> {
                // ProfilePublic passes its id as id, while ProfileActivity passes the same field
                // as userId.
                router.navigateTo(ProfilePublicScreen(id = navigationCommand.id).fragment)
            }
            is CompetitionsNavigation.ProfileActivity -> {
                router.navigateTo(ProfileActivityScreen(userId = navigationCommand.id).fragment)
            }
            is CompetitionsNavigation.CompetitionRequests -> {
                // The requests and send screens take no arguments, so they are used as objects
                // rather than constructed.
                router.navigateTo(CompetitionRequestsScreen.fragment)
            }
            is CompetitionsNavigation.CompetitionSend -> {
                router.navigateTo(CompetitionSendScreen.fragment)
            }
        }
    }

}
