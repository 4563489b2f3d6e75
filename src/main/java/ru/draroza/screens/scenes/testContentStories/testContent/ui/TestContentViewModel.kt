/*
 * View model for the question screen that wraps a TestContentStore and a Cicerone router. It
 * dispatches Init as soon as it is created, and it turns the store's Back navigation command into
 * a router exit.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.testContentStories.testContent.store.TestContentStore
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentAction
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentEvent
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentNavigation
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentState

class TestContentViewModel(
    store: TestContentStore,
    private val router: Router,
) : BaseViewModel<TestContentState, TestContentAction, TestContentEvent, TestContentNavigation>(store) {

    init {
        // Runs once per view model instance, so a configuration change that keeps the same view
        // model does not dispatch Init again.
        dispatch(TestContentAction.Init)
    }

    override fun handle(navigationCommand: TestContentNavigation) {
        when (navigationCommand) {
            is TestContentNavigation.Back -> router.exit()
        }
    }
}
