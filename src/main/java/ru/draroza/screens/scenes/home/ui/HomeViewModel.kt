/*
 * Connects the home store to navigation. The view model dispatches Init once when it is created.
 * It then turns each HomeNavigation command from the store into a router navigateTo call. The
 * stories and event-details screens get the user id or event id carried by the command, while the
 * rating and search screens take no arguments.
 */
package ru.draroza.screens.scenes.home.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.eventsStories.eventDetails.EventDetailsScreen
import ru.draroza.screens.scenes.home.store.HomeStore
import ru.draroza.screens.scenes.home.store.state.HomeAction
import ru.draroza.screens.scenes.home.store.state.HomeEvent
import ru.draroza.screens.scenes.home.store.state.HomeNavigation
import ru.draroza.screens.scenes.home.store.state.HomeState
import ru.draroza.screens.scenes.ratingStories.rating.RatingScreen
import ru.draroza.screens.scenes.searchStories.search.SearchScreen
import ru.draroza.screens.scenes.stories.StoriesScreen

class HomeViewModel(
    val store: HomeStore,
    private val router: Router
) : BaseViewModel<HomeState, HomeAction, HomeEvent, HomeNavigation>(store) {
    init {
        // Runs in the constructor, so each new view model instance dispatches Init exactly once.
        dispatch(HomeAction.Init)
    }

    override fun handle(navigationCommand: HomeNavigation) {
        when (navigationCommand) {
            is HomeNavigation.NavToStories -> router.navigateTo(StoriesScreen(navigationCommand.userId).fragment)
            is HomeNavigation.NavToEventDetails -> router.navigateTo(EventDetailsScreen(navigationCommand.id).fragment)
            is HomeNavigation.NavToRating -> router.navigateTo(RatingScreen.fragment)
            is HomeNavigation.NavToSearch -> router.navigateTo(SearchScreen.fragment)
        }
    }
}
