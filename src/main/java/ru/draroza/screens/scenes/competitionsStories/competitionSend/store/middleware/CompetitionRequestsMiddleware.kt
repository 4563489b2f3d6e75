/*
 * Turns screen start, bottom-of-list scrolling and an external refresh trigger into paged loads of
 * the user's own competition requests. Each trigger is paired with the latest state to choose a
 * page, and repeated bottom-reached triggers for an unchanged page are dropped. The repository
 * stream is then translated into RequestsProcess actions for the reducer, and errors also go out
 * as a ShowError event.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionSend.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.competitions.CompetitionRequestsData
import ru.draroza.data.models.competitions.CompetitionsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.competitions.CompetitionsReceiver
import ru.draroza.data.repositories.competitons.CompetitionsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendAction
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendEvent
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendNavigation
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendState

class CompetitionRequestsMiddleware(
    private var repository: CompetitionsRepository,
    private val receiver: CompetitionsReceiver
) :
    BaseMiddleware<CompetitionSendState, CompetitionSendAction, CompetitionSendEvent, CompetitionSendNavigation>() {

    /**
     * withLatestFrom passes a trigger only after states has emitted at least once, so earlier
     * triggers are dropped. switchMap cancels an in-flight fetch when a newer trigger arrives, so
     * only the latest page request produces actions.
     */
    override fun bind(
        states: Observable<CompetitionSendState>,
        actions: Observable<CompetitionSendAction>,
        events: Consumer<CompetitionSendEvent>,
        navigationCommands: Consumer<CompetitionSendNavigation>
    ): Observable<CompetitionSendAction> =
        Observable.merge(
            actions.ofType<CompetitionSendAction.Init>(),
            actions.ofType<CompetitionSendAction.OnBottomReached>(),
            receiver.updateMyRequestsTrigger
        )
            .withLatestFrom(
                states
            )
            // skip a repeated bottom-reached request for the same page
            .distinctUntilChanged { (_, state),
                                    (newAction, newState) ->
                (newAction is CompetitionSendAction.OnBottomReached) && (state.nextPage == newState.nextPage)
            }
            .switchMap { (action, state) ->
                val nextPage = when (action) {
                    is Unit -> 1
                    else -> state.nextPage
                }
                // Trigger items of type Unit reload from page 1, while Init and OnBottomReached
                // use state.nextPage, so nextPage 3 fetches page 3. A second bottom-reached
                // trigger with nextPage still 3 is filtered out above.
                repository.fetchMyRequests(CompetitionsRequest.create(nextPage))
                    .switchMap {
                        // Each ReactiveData variant maps to exactly one RequestsProcess action,
                        // and Actual's data is cast to CompetitionRequestsData for the Succeed
                        // action.
                        when (it) {
                            is ReactiveData.Loading -> Observable.just(CompetitionSendAction.RequestsProcess.Loading)
                            is ReactiveData.Unavailable -> {
                                // The error goes out as a one-off event before Failed is returned.
                                events.accept(CompetitionSendEvent.ShowError(it.error.message))
                                Observable.just(CompetitionSendAction.RequestsProcess.Failed)
                            }
                            is ReactiveData.Actual -> Observable.just(
                                CompetitionSendAction.RequestsProcess.Succeed(
                                    it.data as CompetitionRequestsData
                                )
                            )
                        }
                    }
            }
}
