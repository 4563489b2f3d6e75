/*
 * Loads user activity for both sides of a competition once a status result reports ACCEPTED. The
 * repository's loading states are mapped into CompetitionActivityProcess actions for the store.
 * Failures also push a ShowError event to the screen.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.competitions

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.collections.listOfNotNull

import ru.draroza.data.models.competitions.CompetitionStatusType
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.activity.ActivityRepository
import ru.draroza.data.models.activity.UserActivityRequest
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicAction
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicEvent
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicNavigation
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

class ProfilePublicCompetitionActivityMiddleware(
    private val repository: ActivityRepository
) : BaseMiddleware<ProfilePublicState, ProfilePublicAction, ProfilePublicEvent, ProfilePublicNavigation>() {

    override fun bind(
        states: Observable<ProfilePublicState>,
        actions: Observable<ProfilePublicAction>,
        events: Consumer<ProfilePublicEvent>,
        navigationCommands: Consumer<ProfilePublicNavigation>
    ): Observable<ProfilePublicAction> {
        return actions.ofType(ProfilePublicAction.CompetitionStatusProcess.Success::class.java)
            .filter { it.status?.status == CompetitionStatusType.ACCEPTED }
            .switchMap {
                // Null ids are left out, so userId null and ownerId 7 request only [7].
                val userIds = listOfNotNull(it.status?.userId, it.status?.ownerId)

                // Each ReactiveData item the repository emits becomes exactly one action. The
                // inner switchMap replaces the previous single-item stream.
                repository.fetchUserActivity(UserActivityRequest.create(userIds)).switchMap {
                    when (it) {
                        is ReactiveData.Loading -> Observable.just(ProfilePublicAction.CompetitionActivityProcess.Loading)

                        is ReactiveData.Unavailable -> {
                            // The error message goes straight to the screen as an event, while the
                            // Failed action returned below goes to the store.
                            events.accept(ProfilePublicEvent.ShowError(it.error.message))
                            Observable.just(ProfilePublicAction.CompetitionActivityProcess.Failed)
                        }

                        is ReactiveData.Actual -> {
                            Observable.just(ProfilePublicAction.CompetitionActivityProcess.Success(it.data.activity))
                        }
                    }
                }
            }
    }
}
