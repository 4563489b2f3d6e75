/*
 * Links the search store to Cicerone navigation. The view model dispatches Init once when it is
 * created. After that it turns each SearchNavigation command into a router call. Back leaves the
 * current screen, and each NavTo command opens the public team, event details, public profile or
 * chat screen built from the command's id.
 */
package ru.draroza.screens.scenes.searchStories.search.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.eventsStories.eventDetails.EventDetailsScreen
import ru.draroza.screens.scenes.messenger.chat.ChatScreen
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen
import ru.draroza.screens.scenes.searchStories.search.store.SearchStore
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchAction
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchEvent
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchNavigation
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchState
import ru.draroza.screens.scenes.teamStories.teamPublic.TeamPublicScreen

class SearchViewModel(store: SearchStore, private val router: Router) : BaseViewModel<
        SearchState,
        SearchAction,
        SearchEvent,
        SearchNavigation
        >(store) {

    // This runs once per view model instance, so recreating the fragment while the view model
    // survives does not send Init again.
    init {
        dispatch(SearchAction.Init)
    }

    // The when covers every SearchNavigation subtype listed here, and each forward command pushes
    // a new screen with navigateTo.
    override fun handle(navigationCommand: SearchNavigation) {
        when (navigationCommand) {
            is SearchNavigation.Back -> {
                router.exit()
            }
            is SearchNavigation.NavToTeam -> {
                router.navigateTo(TeamPublicScreen(navigationCommand.id).fragment)
            }
            is SearchNavigation.NavToEvent -> {
                router.navigateTo(EventDetailsScreen(navigationCommand.id).fragment)
            }
            is SearchNavigation.NavToUser -> {
                router.navigateTo(ProfilePublicScreen(navigationCommand.id).fragment)
            }
            is SearchNavigation.NavToChat -> {
                router.navigateTo(ChatScreen(navigationCommand.id).fragment)
            }
        }
    }
}
