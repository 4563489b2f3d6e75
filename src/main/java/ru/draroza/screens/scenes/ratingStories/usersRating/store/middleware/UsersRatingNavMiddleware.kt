/*
 * Turns back, user and filters clicks into navigation commands. Each command is sent as a side
 * effect of the action. No actions go back to the store.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingAction
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingEvent
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingNavigation
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingState

class UsersRatingNavMiddleware :
    BaseMiddleware<UsersRatingState, UsersRatingAction, UsersRatingEvent, UsersRatingNavigation>() {
    override fun bind(
        states: Observable<UsersRatingState>,
        actions: Observable<UsersRatingAction>,
        events: Consumer<UsersRatingEvent>,
        navigationCommands: Consumer<UsersRatingNavigation>
    ): Observable<UsersRatingAction> {

        // Switching every item to never keeps this middleware from emitting actions, while the
        // doOnNext calls still run.
        return Observable.merge(
            actions.ofType<UsersRatingAction.OnBackClick>().doOnNext {
                navigationCommands.accept(UsersRatingNavigation.Back)
            },
            actions.ofType<UsersRatingAction.OnUserClick>().doOnNext {
                // The clicked user's id is passed on so the public profile can open for that user.
                navigationCommands.accept(UsersRatingNavigation.NavToProfilePublic(it.id))
            },
            actions.ofType<UsersRatingAction.OnFiltersClick>().withLatestFrom(states).doOnNext {
                with(it.second) {
                    // Passes the full set of user-rating filter groups together with the filters
                    // and search filters currently selected in state.
                    navigationCommands.accept(
                        UsersRatingNavigation.NavToFilters(
                            FilterGroup.createAllUserRatesFilters(),
                            filters,
                            searchFilters,
                            false
                        )
                    )
                }
            }
        ).switchMap { Observable.never<UsersRatingAction>() }
    }
}
