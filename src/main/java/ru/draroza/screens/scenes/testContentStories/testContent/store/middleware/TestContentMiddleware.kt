/*
 * Sends the user's chosen answer for the current question when Next is clicked, and maps the
 * repository's ReactiveData emissions to QuestionProgress actions. The latest state supplies both
 * the selected option and the question id. A successful response notifies the events receiver and,
 * when it carries a next question, hands that question to the store through Succeed. Errors become
 * a ShowError event plus a Failed action. switchMap drops any in-flight answer when Next is
 * clicked again.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.testContent.TestAnswer
import ru.draroza.data.models.testContent.TestContentAnswerRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.events.EventsReceiver
import ru.draroza.data.repositories.testContent.TestContentRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentAction
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentEvent
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentNavigation
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentState

class TestContentMiddleware(
    private val repository: TestContentRepository,
    private val eventsReceiver: EventsReceiver
) :
    BaseMiddleware<TestContentState, TestContentAction, TestContentEvent, TestContentNavigation>() {

    override fun bind(
        states: Observable<TestContentState>,
        actions: Observable<TestContentAction>,
        events: Consumer<TestContentEvent>,
        navigationCommands: Consumer<TestContentNavigation>
    ): Observable<TestContentAction> {
        return actions.ofType<TestContentAction.OnNextClick>()
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                val chosen = listOf(state.firstOptionState, state.secondOptionState)
                    .first { it.isSelected }
                // The answer is made of the current question's id and the chosen option's image
                // id.
                val request = TestContentAnswerRequest(
                    state.currentQuestion.id,
                    TestAnswer(chosen.imageId)
                )
                repository.answer(request).switchMap {
                    when (it) {
                        is ReactiveData.Loading -> {
                            Observable.just(TestContentAction.QuestionProgress.Loading)
                        }
                        is ReactiveData.Unavailable -> {
                            events.accept(TestContentEvent.ShowError(it.error.message))
                            Observable.just(TestContentAction.QuestionProgress.Failed)
                        }
                        is ReactiveData.Actual -> {
                            // The notification is sent on every Actual response, even when no next
                            // question follows.
                            eventsReceiver.needUpdateEvent()
                            val question = it.data.question
                            // A response without a next question is mapped to Failed, so the store
                            // is given no new question to show.
                            if (question != null) {
                                Observable.just(TestContentAction.QuestionProgress.Succeed(question))
                            } else {
                                Observable.just(TestContentAction.QuestionProgress.Failed)
                            }
                        }
                    }
                }
            }
    }

}
