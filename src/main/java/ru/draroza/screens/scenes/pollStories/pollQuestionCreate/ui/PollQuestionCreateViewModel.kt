/*
 * Builds the view model for the poll question editor from a PollQuestionCreateStore and a Cicerone
 * Router. The type arguments set which state, action, event and navigation types the base class
 * handles.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui

import com.github.terrakok.cicerone.Router

import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.PollQuestionCreateStore
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateAction
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateEvent
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateNavigation
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateState

/**
 * State, action and event handling come from BaseViewModel and the store. This class turns the
 * navigation commands into router calls.
 */
class PollQuestionCreateViewModel(
    store: PollQuestionCreateStore,
    private val router: Router
) : BaseViewModel<PollQuestionCreateState, PollQuestionCreateAction, PollQuestionCreateEvent, PollQuestionCreateNavigation>(
    store
) {
    /**
     * Back is answered with router.exit(), which closes the current screen in Cicerone's
     * navigation stack. The when has no branch for any other command.
     */
    override fun handle(navigationCommand: PollQuestionCreateNavigation) {
        when (navigationCommand) {
            is PollQuestionCreateNavigation.Back -> router.exit()
        }
    }
}
