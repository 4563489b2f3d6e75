/*
 * Loads activity for the opponents in the user's competitions each time a competitions list
 * arrives. The list is paired with the latest profile state to find the user's id, and opponent
 * ids are gathered from its items. The repository's ReactiveData stream then becomes
 * CompetitionActivityProcess actions, and failures are also sent as a ShowError event.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.middleware.competitions

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.activity.UserActivityRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.activity.ActivityRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileEvent
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState

class ProfileCompetitionActivityMiddleware(
    private val repository: ActivityRepository
): BaseMiddleware<ProfileState, ProfileAction, ProfileEvent, ProfileNavigation>() {
    /**
     * withLatestFrom drops any action that comes before the first state. switchMap disposes of an
     * unfinished fetch once a newer list arrives.
     */
    override fun bind(
        states: Observable<ProfileState>,
        actions: Observable<ProfileAction>,
        events: Consumer<ProfileEvent>,
        navigationCommands: Consumer<ProfileNavigation>
    ): Observable<ProfileAction> =
        actions.ofType(ProfileAction.CompetitionsProcess.Success::class.java)
            .withLatestFrom(states)
            .switchMap { (action, state) ->
                if (action.items.isEmpty()) {
                    // An empty list gives an empty Success without making a request.
                    Observable.just(ProfileAction.CompetitionActivityProcess.Success(emptyList()))
                } else {
                    val me = state.user?.id ?: 0
                    // mapNotNull skips items whose opponent lookup gives null, so three items with
                    // one null give two ids. With no user in state, 0 is used as the id.
                    val request = UserActivityRequest.create(
                        action.items.mapNotNull { it.getMyOpponent(me)?.userId }
                    )
                    repository.fetchUserActivity(request).switchMap {
                        when(it) {
                            is ReactiveData.Loading -> Observable.just(ProfileAction.CompetitionActivityProcess.Loading)

                            is ReactiveData.Unavailable -> {
                                events.accept(ProfileEvent.ShowError(it.error.message))
                                Observable.just(ProfileAction.CompetitionActivityProcess.Failed)
                            }

                            is ReactiveData.Actual -> Observable.just(ProfileAction.CompetitionActivityProcess.Success(it.data.activity))
                        }
                    }
                }
            }
}
