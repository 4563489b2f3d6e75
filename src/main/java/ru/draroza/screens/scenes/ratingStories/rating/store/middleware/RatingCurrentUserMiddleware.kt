/*
 * Answers each RatingAction.Init by reading the profile repository's current user and feeding it
 * back into the store as RatingAction.CurrentUser, which RatingHistoryMiddleware uses to start its
 * first history load.
 */
package ru.draroza.screens.scenes.ratingStories.rating.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingAction
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingEvent
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingNavigation
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingState

class RatingCurrentUserMiddleware(
    private val repository: ProfileRepository
) : BaseMiddleware<RatingState, RatingAction, RatingEvent, RatingNavigation>() {

    override fun bind(
        states: Observable<RatingState>,
        actions: Observable<RatingAction>,
        events: Consumer<RatingEvent>,
        navigationCommands: Consumer<RatingNavigation>
    ): Observable<RatingAction> = actions
        .ofType<RatingAction.Init>()
        .switchMap {
            // currentUser is read when each Init arrives, not when bind runs, so a later Init
            // picks up whatever user the repository holds at that moment.
            Observable.just(
                RatingAction.CurrentUser(repository.currentUser)
            )
        }
}
