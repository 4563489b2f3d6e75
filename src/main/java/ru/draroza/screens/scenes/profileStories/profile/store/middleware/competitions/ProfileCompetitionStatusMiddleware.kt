/*
 * Refetches the user's competition status whenever the competitions list loads, fails to load, or
 * the receiver's updateStatusTrigger fires. Each trigger is joined with the latest state to read
 * the user id, and the repository's ReactiveData stream is turned into CompetitionStatusProcess
 * actions.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.middleware.competitions

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.competitions.CompetitionsReceiver
import ru.draroza.data.repositories.competitons.CompetitionsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileEvent
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState

class ProfileCompetitionStatusMiddleware(
    private val repository: CompetitionsRepository,
    private val receiver: CompetitionsReceiver
): BaseMiddleware<ProfileState, ProfileAction, ProfileEvent, ProfileNavigation>() {
    /**
     * Because Failed is merged in too, status is still fetched when competitions could not load.
     * switchMap cancels a pending fetch when any trigger fires again.
     */
    override fun bind(
        states: Observable<ProfileState>,
        actions: Observable<ProfileAction>,
        events: Consumer<ProfileEvent>,
        navigationCommands: Consumer<ProfileNavigation>
    ): Observable<ProfileAction> =
        Observable.merge(
            actions.ofType(ProfileAction.CompetitionsProcess.Success::class.java),
            actions.ofType(ProfileAction.CompetitionsProcess.Failed::class.java),
            receiver.updateStatusTrigger
        ).withLatestFrom(states).switchMap { (action, state) ->
            repository.fetchUserStatus(state.user?.id ?: 0).switchMap {
                // With no user in state, id 0 is requested. An Unavailable result also pushes its
                // error message as a ShowError event before Failed is emitted.
                when(it) {
                    is ReactiveData.Loading -> Observable.just(ProfileAction.CompetitionStatusProcess.Loading)

                    is ReactiveData.Unavailable -> {
                        events.accept(ProfileEvent.ShowError(it.error.message))
                        Observable.just(ProfileAction.CompetitionStatusProcess.Failed)
                    }

                    is ReactiveData.Actual -> Observable.just(ProfileAction.CompetitionStatusProcess.Success(it.data.status))
                }
            }
        }
}
