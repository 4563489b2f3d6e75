/*
 * Handles the answer button on the poll screen by pairing each click with the latest state and
 * choosing one outcome: it reports that nothing is selected, sends all collected answers once the
 * last question is reached, or moves to the next question. Because of switchMap, a new click drops
 * whatever the previous click was still doing, including a send in progress. While sending, each
 * repository result becomes an AnswersSendingProgress action, and errors, success and navigation
 * go out through the event and navigation consumers.
 */
package ru.draroza.screens.scenes.pollStories.poll.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.events.EventsReceiver
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.data.models.events.PollAnswersRequest
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollAction
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollEvent
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollNavigation
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollState
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem

class PollAnswersMiddleware(
    private val repository: EventsRepository,
    private val eventsReceiver: EventsReceiver
) :
    BaseMiddleware<PollState, PollAction, PollEvent, PollNavigation>() {
    override fun bind(
        states: Observable<PollState>,
        actions: Observable<PollAction>,
        events: Consumer<PollEvent>,
        navigationCommands: Consumer<PollNavigation>
    ): Observable<PollAction> =
        actions
            .ofType<PollAction.OnAnswerButtonClick>()
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                when {
                    // Every option is cast to PollOptionItem.Card, so an option of any other type
                    // throws here. all() is true on an empty list, so a poll with no options also
                    // shows the empty-answer error.
                    state.options.all { !(it as PollOptionItem.Card).item.isSelected } ->
                        kotlin.run {
                            events.accept(PollEvent.ShowEmptyAnswersError)
                            // No action is emitted here, so state stays unchanged until the next
                            // click replaces this stream.
                            Observable.never()
                        }
                    // With five items and currentQuestionNumber 5 the answers are sent. A null
                    // currentPoll makes the comparison false, so that case falls through to
                    // NextQuestion.
                    state.currentPoll?.items?.size == state.currentQuestionNumber -> {
                        val pollAnswersRequest = PollAnswersRequest(state.eventId, state.answers)
                        // The inner switchMap turns each repository emission into exactly one
                        // progress action.
                        repository.sendPollAnswers(pollAnswersRequest).switchMap {
                            when (it) {
                                is ReactiveData.Loading -> Observable.just(PollAction.AnswersSendingProgress.Loading as PollAction)
                                is ReactiveData.Unavailable -> {
                                    // A failure shows the error's message and also emits Failed,
                                    // so the state can leave loading.
                                    events.accept(PollEvent.ShowError(it.error.message))
                                    Observable.just(PollAction.AnswersSendingProgress.Failed as PollAction)
                                }
                                is ReactiveData.Actual -> {
                                    // These steps run in order: the events data is marked for
                                    // refresh, the success message is shown, and the screen is
                                    // closed before Succeed is emitted.
                                    eventsReceiver.needUpdateEvent()
                                    events.accept(PollEvent.ShowSuccessMessage)
                                    navigationCommands.accept(PollNavigation.Back)
                                    Observable.just(PollAction.AnswersSendingProgress.Succeed as PollAction)
                                }
                            }
                        }
                    }
                    else -> Observable.just(PollAction.NextQuestion)
                }
            }
}
