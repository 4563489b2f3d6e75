/*
 * Links the fragment to PollResultsStore. It is built with the store and a Cicerone Router, sends
 * the Init action as soon as it is created, and turns the store's navigation commands into router
 * calls. Actions from the fragment arrive through the inherited dispatch.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.pollStories.pollResults.store.PollResultsStore
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsAction
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsEvent
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsNavigation
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsState

class PollResultsViewModel(
    store: PollResultsStore,
    private val router: Router
) : BaseViewModel<
        PollResultsState,
        PollResultsAction,
        PollResultsEvent,
        PollResultsNavigation>(store) {

    init {
        // Init is sent once per view-model instance, so recreating the fragment view does not
        // restart loading while the same instance is reused.
        dispatch(PollResultsAction.Init)
    }

    override fun handle(navigationCommand: PollResultsNavigation) {
        // Back leaves this screen through router.exit, which returns to the previous screen in the
        // Cicerone stack.
        when(navigationCommand) {
            is PollResultsNavigation.Back -> router.exit()
        }
    }
}
