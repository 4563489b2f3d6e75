/*
 * Turns period clicks and current-user actions into a users-rating request and maps the
 * repository's reactive result into progress actions. Each trigger is paired with the latest
 * RatingState, whose usersFilters build the request. A newer trigger cancels the previous request
 * through switchMap.
 */
package ru.draroza.screens.scenes.ratingStories.rating.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.ratings.RatingUsersRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.rating.RatingsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingAction
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingEvent
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingNavigation
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingState

class RatingUsersMiddleware(private val repository: RatingsRepository) :
    BaseMiddleware<RatingState, RatingAction, RatingEvent, RatingNavigation>() {

    /**
     * Succeed carries at most six users. A response with ten entries yields the first six; one
     * with four yields all four.
     */
    override fun bind(
        states: Observable<RatingState>,
        actions: Observable<RatingAction>,
        events: Consumer<RatingEvent>,
        navigationCommands: Consumer<RatingNavigation>
    ): Observable<RatingAction> {
        // Only OnPeriodClick and CurrentUser start a fetch. withLatestFrom drops any trigger that
        // arrives before states has emitted once.
        return Observable.merge(
            actions.ofType(RatingAction.OnPeriodClick::class.java),
            actions.ofType(RatingAction.CurrentUser::class.java)
        )
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                repository.fetchUsers(
                    RatingUsersRequest.make(
                        state.usersFilters
                    )
                ).switchMap { state ->
                    when (state) {
                        is ReactiveData.Actual -> Observable.just(
                            RatingAction.RatingProgress.Succeed(
                                state.data.data.take(6)
                            )
                        )
                        is ReactiveData.Unavailable -> {
                            // The error goes out as a one-off event before Failed is returned, so
                            // each Unavailable emission shows one message.
                            events.accept(RatingEvent.ShowError(state.error.message))
                            Observable.just(RatingAction.RatingProgress.Failed)
                        }
                        is ReactiveData.Loading -> Observable.just(RatingAction.RatingProgress.Loading)
                    }
                }
            }
    }
}
