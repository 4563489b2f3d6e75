/*
 * Turns the stories store's navigation commands into screen changes through a Cicerone router, and
 * asks the store to start as soon as the view model is created.
 */
package ru.draroza.screens.scenes.stories.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.eventsStories.eventDetails.EventDetailsScreen
import ru.draroza.screens.scenes.ratingStories.usersRating.UsersRatingScreen
import ru.draroza.screens.scenes.stories.store.StoriesStore
import ru.draroza.screens.scenes.stories.store.state.StoriesAction
import ru.draroza.screens.scenes.stories.store.state.StoriesEvent
import ru.draroza.screens.scenes.stories.store.state.StoriesNavigation
import ru.draroza.screens.scenes.stories.store.state.StoriesState
import ru.draroza.screens.scenes.vpsh.VpshScreen

class StoriesViewModel(
        store: StoriesStore,
        private val router: Router
) : BaseViewModel<StoriesState, StoriesAction, StoriesEvent, StoriesNavigation>(store) {

    init {
        // Sent from the initializer, so Init reaches the store once for each view model instance.
        dispatch(StoriesAction.Init)
    }

    override fun handle(navigationCommand: StoriesNavigation) {

        // Back closes the current screen with exit. Every other command uses replaceScreen, which
        // swaps the stories screen out instead of keeping it underneath, so going back from the
        // new screen does not return to the stories.
        when (navigationCommand) {

            is StoriesNavigation.Back -> router.exit()
            is StoriesNavigation.Vpsh -> router.replaceScreen(VpshScreen.fragment)
            is StoriesNavigation.UsersRating -> router.replaceScreen(UsersRatingScreen().fragment)
            is StoriesNavigation.Event -> router.replaceScreen(EventDetailsScreen(navigationCommand.id).fragment)
        }
    }
}
