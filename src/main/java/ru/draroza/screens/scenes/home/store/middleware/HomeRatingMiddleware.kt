/*
 * Loads the user's profile on Init or OnRefresh and reports rating progress as actions. Each
 * ReactiveData state from the repository maps onto a RatingProgress Loading, Succeed or Failed
 * action, and a failure also raises an error event. The rating value comes from the profile's
 * rateGeneralEvents field.
 */
package ru.draroza.screens.scenes.home.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.home.store.state.HomeAction
import ru.draroza.screens.scenes.home.store.state.HomeEvent
import ru.draroza.screens.scenes.home.store.state.HomeNavigation
import ru.draroza.screens.scenes.home.store.state.HomeState

class HomeRatingMiddleware(
    private val repository: ProfileRepository
) : BaseMiddleware<HomeState, HomeAction, HomeEvent, HomeNavigation>() {
    override fun bind(
        states: Observable<HomeState>,
        actions: Observable<HomeAction>,
        events: Consumer<HomeEvent>,
        navigationCommands: Consumer<HomeNavigation>
    ): Observable<HomeAction> {
        // switchMap disposes an in-flight fetch when another Init or OnRefresh arrives, so only
        // the latest request reaches the store; a refresh during loading drops the earlier
        // stream's remaining states.
        return Observable.merge(actions.ofType(HomeAction.Init::class.java),
            actions.ofType(HomeAction.OnRefresh::class.java))
            .switchMap {
                // Each ReactiveData the repository emits becomes exactly one action, so Loading
                // followed by Actual yields RatingProgress.Loading, then Succeed.
                repository.fetchUser()
                    .switchMap { result ->
                        when (result) {
                            is ReactiveData.Actual -> {
                                // The casts widen each branch to RatingProgress so the when
                                // expression has one common Observable type.
                                Observable.just(
                                    HomeAction.RatingProgress.Succeed(
                                        result.data.rateGeneralEvents.toInt())
                                        as HomeAction.RatingProgress)
                            }
                            is ReactiveData.Loading -> {
                                Observable.just(
                                    HomeAction.RatingProgress.Loading
                                        as HomeAction.RatingProgress
                                )
                            }
                            is ReactiveData.Unavailable -> {
                                // The error event is sent as a side effect before Failed is
                                // emitted, so the UI message and the state change come from the
                                // same result.
                                events.accept(HomeEvent.ShowError(result.error.message))
                                Observable.just(
                                    HomeAction.RatingProgress.Failed
                                        as HomeAction.RatingProgress)
                            }
                        }
                    }
            }
    }
}
