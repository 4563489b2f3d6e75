/*
 * Loads a short rating history for the selected history tab and turns the repository's loading
 * states into RatingHistoryProgress actions. A load starts whenever a history tab is selected or
 * the current user arrives after Init, and each trigger is paired with the latest state to read
 * the tab and user id. switchMap drops the previous fetch once a new trigger comes, so only the
 * newest request's results reach the store. Failures are both reported as a ShowError event and
 * reduced to a Failed action.
 */
package ru.draroza.screens.scenes.ratingStories.rating.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.ratings.RatingHistoryRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.rating.RatingsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingAction
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingEvent
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingNavigation
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingState

class RatingHistoryMiddleware(
    private val repository: RatingsRepository
) : BaseMiddleware<RatingState, RatingAction, RatingEvent, RatingNavigation>() {

    override fun bind(
        states: Observable<RatingState>,
        actions: Observable<RatingAction>,
        events: Consumer<RatingEvent>,
        navigationCommands: Consumer<RatingNavigation>
    ): Observable<RatingAction> = Observable
        .merge(
            actions.ofType<RatingAction.OnRatingHistoryTabSelect>(),
            actions.ofType<RatingAction.CurrentUser>()
        )
        .withLatestFrom(states)
        .switchMap {
            // withLatestFrom ignores triggers that arrive before states has emitted anything, so a
            // CurrentUser sent before the first state starts no load.
            val state = it.second
            // first throws if no tab is selected, so historyTabs must always hold a selected tab;
            // with several selected, the earliest one wins.
            val type = state.historyTabs.first { it.isSelected }.type.stringValue
            // A null currentUser still sends a request, with id 0, rather than skipping the load.
            val request = RatingHistoryRequest(
                state.currentUser?.id ?: 0,
                1,
                3,
                null,
                type
            )
            // The repository stream may emit several ReactiveData values per request, each mapped
            // to one progress action below.
            repository
                .fetchHistory(request)
                .switchMap {
                    when (it) {
                        is ReactiveData.Loading -> {
                            Observable.just(
                                RatingAction.RatingHistoryProgress.Loading
                            )
                        }
                        is ReactiveData.Unavailable -> {
                            // The event goes out as a side effect before Failed is returned, so
                            // the error is shown even though the state records only the failure.
                            events.accept(RatingEvent.ShowError(it.error.message))
                            Observable.just(
                                RatingAction.RatingHistoryProgress.Failed
                            )
                        }
                        is ReactiveData.Actual -> {
                            // The nested data unwraps the response payload carried inside the
                            // Actual wrapper.
                            Observable.just(
                                RatingAction.RatingHistoryProgress.Succeed(it.data.data)
                            )
                        }
                    }
                }
        }
}
