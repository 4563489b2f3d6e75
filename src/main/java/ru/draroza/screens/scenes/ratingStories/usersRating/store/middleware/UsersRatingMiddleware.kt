/*
 * Loads the users rating whenever a screen action may change what should be shown. Five action
 * types are merged and paired with the latest state. Repeated page loads and repeated period picks
 * are dropped. A request is then built from that state's filters, search filters, next page and
 * event id. The repository's ReactiveData results become RatingProgress actions. Because switchMap
 * is used, a newer trigger abandons the request still in flight, and only the latest one reaches
 * the reducer.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.ratings.RatingUsersRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.rating.RatingsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingAction
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingEvent
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingNavigation
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingState

class UsersRatingMiddleware(private val repository: RatingsRepository) :
    BaseMiddleware<UsersRatingState, UsersRatingAction, UsersRatingEvent, UsersRatingNavigation>() {

    override fun bind(
        states: Observable<UsersRatingState>,
        actions: Observable<UsersRatingAction>,
        events: Consumer<UsersRatingEvent>,
        navigationCommands: Consumer<UsersRatingNavigation>
    ): Observable<UsersRatingAction> {
        // These are the only actions that start a fetch; all other actions are ignored here.
        return Observable.mergeArray(
            actions.ofType<UsersRatingAction.Init>(),
            actions.ofType<UsersRatingAction.OnBottomReached>(),
            actions.ofType<UsersRatingAction.OnFiltersChange>(),
            actions.ofType<UsersRatingAction.CurrentFilters>(),
            actions.ofType<UsersRatingAction.OnPeriodClick>()
        )
            .withLatestFrom(states)
            // Skips repeated page loads and clicks on the already selected period
            .distinctUntilChanged { p, c ->
                when (c.first) {
                    is UsersRatingAction.OnBottomReached -> {
                        // Compared with the action just before it: for example, two
                        // OnBottomReached in a row while nextPage is still 2 give only one
                        // request.
                        p.second.nextPage == c.second.nextPage
                    }
                    is UsersRatingAction.OnPeriodClick -> {
                        // A period click passes only when the BY_PERIOD filter in the state
                        // differs from the one seen with the preceding action.
                        p.second.filters[FilterGroup.BY_PERIOD] == c.second.filters[FilterGroup.BY_PERIOD]
                    }
                    else -> false
                }
            }
            .switchMap {
                with(it.second) {
                    // All request parameters come from the state taken at the moment the action
                    // arrived, not from the action itself.
                    val request = RatingUsersRequest.make(filters, searchFilters, nextPage, eventId)
                    // This inner switchMap turns each emission of the fetch into exactly one
                    // RatingProgress action.
                    repository.fetchUsers(request).switchMap { result ->
                        when (result) {
                            is ReactiveData.Actual -> Observable.just(
                                UsersRatingAction.RatingProgress.Succeed(
                                    result.data
                                )
                            )
                            is ReactiveData.Loading -> Observable.just(UsersRatingAction.RatingProgress.Loading)
                            is ReactiveData.Unavailable -> {
                                // The error message goes out as a one-off event before Failed is
                                // emitted, so the view can show it separately from the state.
                                events.accept(UsersRatingEvent.ShowError(result.error.message))
                                Observable.just(UsersRatingAction.RatingProgress.Failed)
                            }
                        }
                    }
                }
            }
    }
}
