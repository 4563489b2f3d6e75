/*
 * Turns the users-rating store's navigation commands into Cicerone router calls, and starts the
 * store. Construction dispatches Init, and each command given to handle becomes exactly one
 * navigateTo or exit call on the router.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.filters.FiltersScreen
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen
import ru.draroza.screens.scenes.ratingStories.usersRating.store.UsersRatingStore
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingAction
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingEvent
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingNavigation
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingState

class UsersRatingViewModel(
    store: UsersRatingStore,
    private val router: Router
) : BaseViewModel<UsersRatingState, UsersRatingAction, UsersRatingEvent, UsersRatingNavigation>(store) {

    init {
        // Sent from init, so the store gets Init once per view model instance, before any other
        // action this class dispatches.
        dispatch(UsersRatingAction.Init)
    }

    override fun handle(navigationCommand: UsersRatingNavigation) {
        when (navigationCommand) {
            is UsersRatingNavigation.NavToProfilePublic -> router.navigateTo(
                ProfilePublicScreen(navigationCommand.id).fragment
            )
            is UsersRatingNavigation.NavToFilters -> {
                // The filters screen gets UsersRatingFragment's class plus the command's
                // available, selected and search filters and its multiselect flag, all passed
                // through unchanged.
                router.navigateTo(FiltersScreen(
                    UsersRatingFragment::class.java,
                    navigationCommand.availableFilters,
                    navigationCommand.selectedFilters,
                    navigationCommand.isMultiselect,
                    navigationCommand.searchFilters
                ).fragment)
            }
            is UsersRatingNavigation.Back -> router.exit()
        }
    }
}
