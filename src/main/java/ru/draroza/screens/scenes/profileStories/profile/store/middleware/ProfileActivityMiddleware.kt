/*
 * Reacts to every successful profile fetch by requesting activity from the repository and mapping
 * each ReactiveData it emits to a FetchActivityProcess action. Loading and Actual become Loading
 * and Success, while Unavailable both pushes a ShowError event and yields Failed, so the view
 * shows a message and the state records the failure.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.activity.MyActivityRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.activity.ActivityRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.extensions.makePresentableActivityDateRangeFilter
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileEvent
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState

class ProfileActivityMiddleware(
    private val repository: ActivityRepository
) : BaseMiddleware<ProfileState, ProfileAction, ProfileEvent, ProfileNavigation>() {

    /**
     * The outer switchMap drops the previous request's stream when another profile success
     * arrives, so only the newest fetch can still emit activity actions.
     */
    override fun bind(
        states: Observable<ProfileState>,
        actions: Observable<ProfileAction>,
        events: Consumer<ProfileEvent>,
        navigationCommands: Consumer<ProfileNavigation>
    ): Observable<ProfileAction> = actions
        .ofType(ProfileAction.FetchProfileProcess.Success::class.java)
        .switchMap {
            // Recomputed on every trigger rather than once in bind, so each fetch uses the pair
            // returned at that moment; its first and second elements become the request's two
            // arguments in that order.
            val interval = makePresentableActivityDateRangeFilter()
            val request = MyActivityRequest(interval.first, interval.second)
            repository.fetchMyActivity(request)
                .switchMap { result ->
                    when (result) {
                        is ReactiveData.Loading -> Observable.just(ProfileAction.FetchActivityProcess.Loading)
                        is ReactiveData.Unavailable -> {
                            events.accept(ProfileEvent.ShowError(result.error.message))
                            Observable.just(ProfileAction.FetchActivityProcess.Failed)
                        }
                        is ReactiveData.Actual -> Observable.just(ProfileAction.FetchActivityProcess.Success(result.data))
                    }
                }
        }
}
