/*
 * Loads pages of competition requests. Init and OnBottomReached actions are paired with the newest
 * state, whose nextPage builds the request passed to fetchRequests, and each ReactiveData item
 * becomes a RequestsProcess action. switchMap drops a load that is still running when a new
 * trigger gets through. Failures also send a ShowError event.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.middleware

import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.Observable.merge
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.competitions.CompetitionsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.competitons.CompetitionsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsAction
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsEvent
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsState

class CompetitionRequestsMiddleware(
    private val competitionsRepository: CompetitionsRepository,
) : BaseMiddleware<CompetitionRequestsState, CompetitionRequestsAction,
        CompetitionRequestsEvent, CompetitionRequestsNavigation>() {

    /**
     * withLatestFrom drops any trigger that arrives before states has emitted once, so loading
     * needs the store's state stream to be live first.
     */
    override fun bind(
        states: Observable<CompetitionRequestsState>,
        actions: Observable<CompetitionRequestsAction>,
        events: Consumer<CompetitionRequestsEvent>,
        navigationCommands: Consumer<CompetitionRequestsNavigation>
    ): Observable<CompetitionRequestsAction> =
        merge(
            actions.ofType(CompetitionRequestsAction.Init::class.java),
            actions.ofType(CompetitionRequestsAction.OnBottomReached::class.java)
        ).withLatestFrom(states)
            .distinctUntilChanged { previous, current ->
                if (current.first is CompetitionRequestsAction.OnBottomReached) {
                    // The comparer sees the previous upstream pair, whether or not that pair was
                    // passed on. A bottom-reached whose nextPage matches the trigger before it is
                    // dropped, while Init always passes. For example, Init at nextPage 1 loads, a
                    // bottom-reached still at 1 is skipped, and once nextPage becomes 2 the next
                    // one loads.
                    previous.second.nextPage == current.second.nextPage
                } else false
            }
            .switchMap { (_, state) ->
                competitionsRepository
                    .fetchRequests(
                        CompetitionsRequest.create(state.nextPage)
                    ).switchMap { data ->
                        when (data) {
                            is ReactiveData.Loading -> just(CompetitionRequestsAction.RequestsProcess.Loading)
                            is ReactiveData.Unavailable -> {
                                events.accept(
                                    CompetitionRequestsEvent.ShowError(error = data.error.message)
                                )
                                just(CompetitionRequestsAction.RequestsProcess.Failed)
                            }
                            is ReactiveData.Actual -> just(CompetitionRequestsAction.RequestsProcess.Succeed(data.data))
                        }
                    }
            }

}
