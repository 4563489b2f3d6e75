/*
 * Handles reject clicks on competition requests: the id of each OnRejectClick goes to the
 * repository, and each ReactiveData the call emits becomes one RejectProcess action that flows
 * back to the store. On success it also tells the receiver to refresh status and requests, and it
 * emits a success message event. On failure it emits an error event with the failure's message.
 * These side effects run inside the stream, before the matching action is emitted.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.competitions.CompetitionsReceiver
import ru.draroza.data.repositories.competitons.CompetitionsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsAction
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsAction.OnRejectClick
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsAction.RejectProcess
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsEvent
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsState

class CompetitionRequestsRejectMiddleware(
    private val competitionsRepository: CompetitionsRepository,
    val receiver: CompetitionsReceiver
) : BaseMiddleware<CompetitionRequestsState, CompetitionRequestsAction, CompetitionRequestsEvent, CompetitionRequestsNavigation>() {

    /**
     * Returns the stream of RejectProcess actions built from reject clicks, and pushes user-facing
     * messages to events along the way.
     */
    override fun bind(
        states: Observable<CompetitionRequestsState>,
        actions: Observable<CompetitionRequestsAction>,
        events: Consumer<CompetitionRequestsEvent>,
        navigationCommands: Consumer<CompetitionRequestsNavigation>
    ): Observable<out CompetitionRequestsAction?> {

        return actions
            .ofType(OnRejectClick::class.java)
            .flatMap { action ->
                competitionsRepository.rejectRequest(action.id)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> Observable.just<RejectProcess>(RejectProcess.Loading)

                            is ReactiveData.Actual -> {
                                // The refresh calls run before the success event and the Succeed
                                // action, once per Actual emission.
                                with(receiver) {
                                    needUpdateStatus()
                                    needUpdateRequests()
                                }
                                events.accept(CompetitionRequestsEvent.ShowRejectRequestSuccessMessage)
                                Observable.just<RejectProcess>(RejectProcess.Succeed(action.id))
                            }
                            is ReactiveData.Unavailable -> {
                                // Failed carries no id, so the store cannot tell from this action
                                // alone which request failed.
                                events.accept(CompetitionRequestsEvent.ShowError(it.error.message))
                                Observable.just<RejectProcess>(RejectProcess.Failed)
                            }
                        }
                    }
            }
    }
}
