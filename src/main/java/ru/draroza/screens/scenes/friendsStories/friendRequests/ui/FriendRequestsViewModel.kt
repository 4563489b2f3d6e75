/*
 * Connects the friend-requests store to Cicerone navigation. User actions pass through
 * BaseViewModel to the store, and the navigation commands the store emits are turned into router
 * calls here. Init is dispatched as soon as the view model is built.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.filters.FiltersScreen
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.FriendRequestsStore
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsAction
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsEvent
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsNavigation
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsState
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen

class FriendRequestsViewModel(
    store: FriendRequestsStore,
    private val router: Router
) : BaseViewModel<
        FriendRequestsState,
        FriendRequestsAction,
        FriendRequestsEvent,
        FriendRequestsNavigation
        >(store) {

    // Runs during construction, so Init reaches the store before the fragment can dispatch any
    // other action.
    init {
        dispatch(FriendRequestsAction.Init)
    }

    override fun handle(navigationCommand: FriendRequestsNavigation) {
        when (navigationCommand) {
            is FriendRequestsNavigation.NavToProfilePublic -> {
                // Pushes the public profile for the user id in the command onto the navigation
                // stack.
                router.navigateTo(
                    ProfilePublicScreen(
                        navigationCommand.id
                    ).fragment
                )
            }

            is FriendRequestsNavigation.NavToFilters -> {
                // The filter options, the current selection and the multiselect flag all come from
                // the command. The fragment implements FiltersListener, and its onFiltersSelected
                // turns the result into an action.
                router.navigateTo(
                    FiltersScreen(
                        parent = FriendRequestsFragment::class.java,
                        availableFilters = navigationCommand.availableFilters,
                        selectedFilters = navigationCommand.selectedFilters,
                        isMultiselect = navigationCommand.isMultiselect
                    ).fragment
                )
            }

            is FriendRequestsNavigation.Back -> {
                // Closes the current screen through the router.
                router.exit()
            }
        }
    }
}
