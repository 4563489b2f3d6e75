/*
 * Links the poll-creation store to Cicerone navigation: the base class runs state and actions
 * through the store, while this subclass turns each PollCreateNavigation command it is handed into
 * a Router transition.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.pollStories.pollCreate.store.PollCreateStore
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateAction
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateEvent
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateNavigation
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateState
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.PollQuestionCreateScreen

class PollCreateViewModel(
    store: PollCreateStore,
    private val router: Router
) : BaseViewModel<
        PollCreateState,
        PollCreateAction,
        PollCreateEvent,
        PollCreateNavigation>(store) {

    override fun handle(navigationCommand: PollCreateNavigation) {
        when (navigationCommand) {
            is PollCreateNavigation.NavToPollQuestionCreate -> {
                // Passes the quiz flag and the question being edited to the question-creation
                // screen; navigateTo places it on top of this one, so going back returns to the
                // poll.
                router.navigateTo(PollQuestionCreateScreen(navigationCommand.isQuiz, navigationCommand.editedQuestion).fragment)
            }
        }
    }
}
