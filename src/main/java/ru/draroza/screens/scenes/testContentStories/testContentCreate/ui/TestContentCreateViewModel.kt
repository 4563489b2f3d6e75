/*
 * Connects the screen's store to Cicerone navigation. The store is passed to the base class, Init
 * is dispatched once when the view model is built, and Back, the only navigation command, leaves
 * the screen through the router.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate.ui

import com.github.terrakok.cicerone.Router

import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.TestContentCreateStore
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateAction
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateEvent
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateNavigation
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateState

class TestContentCreateViewModel(
    store: TestContentCreateStore,
    private val router: Router,
) : BaseViewModel<
    TestContentCreateState,
    TestContentCreateAction,
    TestContentCreateEvent,
    TestContentCreateNavigation>(store) {

    init {
        // Dispatching from init sends Init once per view model instance, not once per time the
        // fragment's view is created.
        dispatch(TestContentCreateAction.Init)
    }

    /**
     * Since this `when` is an expression with no else branch, any new navigation subtype must be
     * handled here.
     */
    override fun handle(navigationCommand: TestContentCreateNavigation) = when (navigationCommand) {
        is TestContentCreateNavigation.Back -> router.exit()
    }
}
