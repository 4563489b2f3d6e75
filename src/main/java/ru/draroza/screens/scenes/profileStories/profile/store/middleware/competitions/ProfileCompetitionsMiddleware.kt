/*
 * Starts the competitions load once the profile itself has been fetched, turning the repository's
 * ReactiveData stream into CompetitionsProcess actions. The activity and status middlewares react
 * to its Success and Failed actions, so this step begins that chain.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.middleware.competitions

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.competitions.CompetitionsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.competitons.CompetitionsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileEvent
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState

class ProfileCompetitionsMiddleware(private val repository: CompetitionsRepository):
    BaseMiddleware<ProfileState, ProfileAction, ProfileEvent, ProfileNavigation>() {
    /**
     * switchMap disposes of an unfinished fetch when the profile is fetched again, so only the
     * newest response is emitted.
     */
    override fun bind(
        states: Observable<ProfileState>,
        actions: Observable<ProfileAction>,
        events: Consumer<ProfileEvent>,
        navigationCommands: Consumer<ProfileNavigation>
    ): Observable<ProfileAction> =
        actions.ofType(ProfileAction.FetchProfileProcess.Success::class.java)
            .switchMap {
                // The request arguments are fixed, so every profile fetch sends the same request.
                val request = CompetitionsRequest.create(1, 3)
                repository.fetch(request).switchMap {
                    when(it) {
                        is ReactiveData.Loading -> Observable.just(ProfileAction.CompetitionsProcess.Loading)

                        is ReactiveData.Unavailable -> {
                            // Failed still triggers a status fetch in the status middleware.
                            events.accept(ProfileEvent.ShowError(it.error.message))
                            Observable.just(ProfileAction.CompetitionsProcess.Failed)
                        }

                        is ReactiveData.Actual -> Observable.just(ProfileAction.CompetitionsProcess.Success(it.data.data))
                    }
                }
            }
}
