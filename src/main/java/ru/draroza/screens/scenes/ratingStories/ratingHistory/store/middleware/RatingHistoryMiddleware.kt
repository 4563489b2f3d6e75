/*
 * Loads pages of rating history for the selected tab and turns the repository's loading states
 * into progress actions. Tab setup, tab selection and bottom-reached actions are each joined with
 * the latest state, and a request is built from that state. Every result of the fetch is mapped to
 * a Loading, Succeed or Failed action, and failures also send a ShowError event.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.ratings.RatingHistoryRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.rating.RatingsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryAction
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryEvent
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryNavigation
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryState

class RatingHistoryMiddleware(
    private val repository: RatingsRepository
) : BaseMiddleware<RatingHistoryState, RatingHistoryAction, RatingHistoryEvent, RatingHistoryNavigation>() {

    override fun bind(
        states: Observable<RatingHistoryState>,
        actions: Observable<RatingHistoryAction>,
        events: Consumer<RatingHistoryEvent>,
        navigationCommands: Consumer<RatingHistoryNavigation>
    ): Observable<RatingHistoryAction> {
        // Only OnBottomReached is filtered. It is dropped when the state paired with it has the
        // same nextPage as the previous pair's state, so with nextPage 3 twice the second signal
        // is ignored, while a move to 4 passes. CurrentTabs and OnTabSelect always pass.
        return Observable
            .merge(
                actions.ofType<RatingHistoryAction.CurrentTabs>(),
                actions.ofType<RatingHistoryAction.OnBottomReached>(),
                actions.ofType<RatingHistoryAction.OnTabSelect>()
            )
            .withLatestFrom(states)
            // Ignore repeated bottom-reached signals while the next page has not changed
            .distinctUntilChanged { previous, current ->
                return@distinctUntilChanged when (current.first) {
                    is RatingHistoryAction.OnBottomReached -> previous.second.nextPage == current.second.nextPage
                    else -> false
                }
            }
            .switchMap { (_, state) ->
                val tabType = state.tabItems.first { it.isSelected }.type.stringValue
                // A tab item must be selected in the state, since first throws
                // NoSuchElementException otherwise. The page comes from state.nextPage with a
                // fixed limit of 20, and byEvent carries the selected tab's type string.
                val request = RatingHistoryRequest(
                    userId = state.userId,
                    page = state.nextPage,
                    limit = 20,
                    null,
                    byEvent = tabType
                )
                // switchMap drops a fetch still in progress when a newer action arrives, so only
                // the latest request's results become actions.
                return@switchMap repository.fetchHistory(request)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Actual -> {
                                val successResult = it.data
                                Observable.just(
                                    RatingHistoryAction.RatingHistoryProgress.Succeed(successResult)
                                )
                            }
                            is ReactiveData.Unavailable -> {
                                // The error message goes out as a one-off event before the Failed
                                // action is emitted.
                                events.accept(RatingHistoryEvent.ShowError(it.error.message))
                                Observable.just(
                                    RatingHistoryAction.RatingHistoryProgress.Failed
                                )
                            }
                            is ReactiveData.Loading -> Observable.just(RatingHistoryAction.RatingHistoryProgress.Loading)
                        }
                    }
            }
    }

}
