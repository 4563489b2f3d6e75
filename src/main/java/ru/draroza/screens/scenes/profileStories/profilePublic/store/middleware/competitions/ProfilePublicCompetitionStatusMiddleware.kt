/*
 * Emits competition-status actions for a viewed public profile each time its profile fetch
 * succeeds or the competitions receiver fires its update trigger. Each trigger is paired with the
 * latest screen state. For the current user's own profile, competitions are hidden. For anyone
 * else, the repository's status stream is mapped to Loading, Failed or Success actions. Failures
 * also push a ShowError event before Failed is emitted.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.competitions

import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

import ru.draroza.data.receivers.competitions.CompetitionsReceiver
import ru.draroza.data.repositories.competitons.CompetitionsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicAction
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicEvent
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicNavigation
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

/**
 * Получает информацию о статусе вызова для данного пользователя
 * Требует информацию о профиле для проверки, текущий ли это пользователь
 * В противном случае может получить данные о статусе
 */
class ProfilePublicCompetitionStatusMiddleware(
    private val repository: CompetitionsRepository,
    private val receiver : CompetitionsReceiver
) : BaseMiddleware<ProfilePublicState, ProfilePublicAction, ProfilePublicEvent, ProfilePublicNavigation>() {
    /**
     * Returns the action stream the store feeds back into itself; events is used only as a side
     * channel for error messages.
     */
    override fun bind(
        states: Observable<ProfilePublicState>,
        actions: Observable<ProfilePublicAction>,
        events: Consumer<ProfilePublicEvent>,
        navigationCommands: Consumer<ProfilePublicNavigation>
    ): Observable<out ProfilePublicAction> {
        // Both sources serve only as triggers and their values are discarded, so a profile Success
        // and a receiver signal cause the same status refetch.
        return with(
            Observable.merge(
                actions.ofType(ProfilePublicAction.FetchProfileProcess.Success::class.java),
                receiver.updateStatusTrigger
            )
        ) {
            // withLatestFrom emits only after states has emitted at least once, so triggers before
            // the first state are dropped. switchMap cancels the previous fetchUserStatus
            // subscription, so only the newest trigger's results reach the store.
            withLatestFrom(states).switchMap { (_, state) ->
                if (state.id == state.currentUserId)
                    // The repository is not called for the current user's own profile.
                    just(ProfilePublicAction.HideAllCompetitions)
                else repository.fetchUserStatus(state.id).switchMap {
                    // Each repository emission becomes exactly one action, so a request typically
                    // yields Loading and then either Success or Failed.
                    when (it) {
                        is ReactiveData.Loading ->
                            just(ProfilePublicAction.CompetitionStatusProcess.Loading)
                        is ReactiveData.Unavailable -> {
                            // The error message is sent as an event because the Failed action
                            // carries no details.
                            events.accept(ProfilePublicEvent.ShowError(it.error.message))
                            just(ProfilePublicAction.CompetitionStatusProcess.Failed)
                        }
                        is ReactiveData.Actual ->
                            just(ProfilePublicAction.CompetitionStatusProcess.Success(it.data.status))
                    }
                }
            }
        }
    }
}
