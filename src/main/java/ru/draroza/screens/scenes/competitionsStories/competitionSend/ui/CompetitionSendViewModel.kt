/*
 * Connects the CompetitionSendStore to the Cicerone router. The view model dispatches Init once
 * when it is created. It turns each navigation command from the store into a router call.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionSend.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.CompetitionSendStore
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendAction
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendEvent
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendNavigation
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendState
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen
import ru.draroza.screens.scenes.searchStories.search.SearchScreen

class CompetitionSendViewModel(
    store: CompetitionSendStore,
    private val router: Router,
) : BaseViewModel<CompetitionSendState, CompetitionSendAction, CompetitionSendEvent, CompetitionSendNavigation>(store) {

    init {
        // This runs in the constructor, so Init is sent once per view model instance, not each
        // time the fragment's view is recreated.
        dispatch(CompetitionSendAction.Init)
    }

    override fun handle(navigationCommand: CompetitionSendNavigation) {
        // ProfilePublic opens the public profile for the command's id, Search opens the search
        // screen, and Back exits the current screen; navigateTo pushes the new screen on top, so
        // exiting from it returns here.
        when (navigationCommand) {
            is CompetitionSendNavigation.ProfilePublic -> router.navigateTo(ProfilePublicScreen(navigationCommand.id).fragment)
            is CompetitionSendNavigation.Search -> router.navigateTo(SearchScreen.fragment)
            is CompetitionSendNavigation.Back -> router.exit()
        }
    }
}
