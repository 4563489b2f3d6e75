/*
 * Loads the events list for the team screen once team members have loaded successfully, and
 * reports its progress as EventsProgress actions. Each TeamMembersProgress.Succeed is paired with
 * the latest state. If the shown team's id equals the current user's projectId, a fixed events
 * request is fetched, and each response becomes Loading, Failed (with a ShowError event) or
 * Succeed carrying the data. For any other team no fetch is made, and an EmptyEvents action with
 * an empty list is emitted instead.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware

import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.events.Events
import ru.draroza.data.models.events.EventsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction.EmptyEvents
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction.EventsProgress
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction.TeamMembersProgress
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicEvent
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicEvent.ShowError
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicNavigation
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicState

class TeamPublicEventsMiddleware(private val eventsRepository: EventsRepository,
                                 private val profileRepository: ProfileRepository
) : BaseMiddleware<TeamPublicState, TeamPublicAction, TeamPublicEvent, TeamPublicNavigation>() {
    /**
     * The load is started by the members result rather than by a user action, so the events
     * request always follows a successful members load.
     */
    override fun bind(states: Observable<TeamPublicState>,
                      actions: Observable<TeamPublicAction>,
                      events: Consumer<TeamPublicEvent>,
                      navigationCommands: Consumer<TeamPublicNavigation>
    ): Observable<out TeamPublicAction> {
        // withLatestFrom drops a Succeed that arrives before any state. switchMap cancels an
        // in-flight fetch when a newer Succeed comes, so a stale response cannot overwrite a newer
        // one.
        return actions
                .ofType(TeamMembersProgress.Succeed::class.java)
                .withLatestFrom(states)
                .switchMap { (_, state) ->
                    // Events are only loaded for the team the current user belongs to
                    if (state.id == profileRepository.currentUser.profile.projectId) {
                        // The request is built with the same constant arguments on every call, and
                        // no field of the state goes into it.
                        val request = EventsRequest(1, 100, null, null, null, null, false, true, null, null, null,
                                null, null)
                        eventsRepository.fetchEvents(request).switchMap {
                            when (it) {
                                is ReactiveData.Loading ->
                                    just(EventsProgress.Loading)
                                is ReactiveData.Unavailable -> {
                                    // The error is surfaced as a side event in addition to the
                                    // Failed action, so the screen can both show a message and
                                    // update its progress state.
                                    events.accept(ShowError(it.error.message))
                                    just(EventsProgress.Failed)
                                }
                                is ReactiveData.Actual ->
                                    just(EventsProgress.Succeed(it.data))
                            }
                        }
                    } else
                        just(EmptyEvents(Events.makeEmptyList()))
                }
    }
}
