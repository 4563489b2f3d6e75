/*
 * Connects RatingStore to the screen. It dispatches Init once on creation and turns each
 * RatingNavigation command from the store into a Cicerone Router call. These calls open the
 * history, public profile, users rating or promotions screens, or exit.
 */
package ru.draroza.screens.scenes.ratingStories.rating.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen
import ru.draroza.screens.scenes.promotions.PromotionsScreen
import ru.draroza.screens.scenes.ratingStories.rating.store.RatingStore
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingAction
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingEvent
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingNavigation
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingState
import ru.draroza.screens.scenes.ratingStories.ratingHistory.RatingHistoryScreen
import ru.draroza.screens.scenes.ratingStories.usersRating.UsersRatingScreen

class RatingViewModel(
    store: RatingStore,
    private val router: Router
) : BaseViewModel<
        RatingState,
        RatingAction,
        RatingEvent,
        RatingNavigation
        >(store)
{
    init {
        // Runs in the constructor, so Init reaches the store once per view model instance rather
        // than once per view recreation.
        dispatch(RatingAction.Init)
    }

    override fun handle(navigationCommand: RatingNavigation) {
        when (navigationCommand) {
            is RatingNavigation.RatingHistory -> {
                // navigateTo pushes the screen onto the Router's back stack, so going back returns
                // to the rating screen.
                router.navigateTo(RatingHistoryScreen(navigationCommand.userId).fragment)
            }
            is RatingNavigation.ProfilePublic -> {
                // The id carried by the command selects which user's public profile opens.
                router.navigateTo(ProfilePublicScreen(navigationCommand.id).fragment)
            }
            is RatingNavigation.UsersRating -> {
                router.navigateTo(UsersRatingScreen().fragment)
            }
            is RatingNavigation.Promotions -> {
                // PromotionsScreen is referenced as an object, unlike the other screens, which are
                // constructed per call.
                router.navigateTo(PromotionsScreen.fragment)
            }
            is RatingNavigation.Back -> {
                // exit closes this screen and returns to the previous one in the Router's stack.
                router.exit()
            }
        }
    }
}
