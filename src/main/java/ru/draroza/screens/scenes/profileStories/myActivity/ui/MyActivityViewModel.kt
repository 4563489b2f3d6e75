/*
 * Connects the activity store to Cicerone routing. Creating the view model dispatches Init at
 * once. The handle method then turns navigation commands into router calls.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.profileStories.myActivity.store.MyActivityStore
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityAction
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityEvent
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityNavigation
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityState

class MyActivityViewModel(
    store: MyActivityStore,
    private val router: Router,
) : BaseViewModel<MyActivityState, MyActivityAction, MyActivityEvent, MyActivityNavigation>(
    store
) {

    init {
        // Runs once for each view model instance, so screen loading starts without waiting for any
        // UI action.
        dispatch(MyActivityAction.Init)
    }

    override fun handle(navigationCommand: MyActivityNavigation) {
        // Back exits the current screen through the router. NavToActivityNorm returns Unit and
        // does not navigate.
        when (navigationCommand) {
            is MyActivityNavigation.NavToActivityNorm -> Unit
            is MyActivityNavigation.Back -> router.exit()
        }
    }
}
