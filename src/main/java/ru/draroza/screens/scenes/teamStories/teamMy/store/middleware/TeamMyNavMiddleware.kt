/*
 * Maps click actions on the team screen to navigation commands and returns no actions of its own.
 * Each click type is picked out of the action stream with ofType. Clicks that need the team's id,
 * owner flag or chat id are paired with the latest state. An id falls back to 0 when the team or
 * chat is null. Both rating clicks send the same NavToRating command.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyAction
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyEvent
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyNavigation
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyState

class TeamMyNavMiddleware :
    BaseMiddleware<TeamMyState, TeamMyAction, TeamMyEvent, TeamMyNavigation>() {

    override fun bind(
        states: Observable<TeamMyState>,
        actions: Observable<TeamMyAction>,
        events: Consumer<TeamMyEvent>,
        navigationCommands: Consumer<TeamMyNavigation>
    ): Observable<TeamMyAction> {
        // The branches navigate only as doOnNext side effects, and switchMap to a never-ending
        // empty observable swallows every item, so the returned stream emits no actions to the
        // store. Because withLatestFrom emits only after states has produced a value, a
        // state-dependent click that arrives before the first state is dropped and nothing is
        // navigated.
        return Observable.mergeArray(
            actions.ofType(TeamMyAction.OnEventClick::class.java)
                .doOnNext { navigationCommands.accept(TeamMyNavigation.NavToEvent(it.id)) },
            actions.ofType(TeamMyAction.OnInfoClick::class.java)
                .withLatestFrom(states)
                .doOnNext { navigationCommands.accept(TeamMyNavigation.NavToTeamDetails(it.second.team?.id ?: 0)) },
            actions.ofType(TeamMyAction.OnRequestsButtonClick::class.java)
                .withLatestFrom(states)
                .doOnNext { navigationCommands.accept(TeamMyNavigation.NavToTeamJoinRequests(it.second.team?.id ?: 0)) },
            actions.ofType(TeamMyAction.OnMembersClick::class.java)
                .withLatestFrom(states)
                .doOnNext {
                    // The owner flag is true only when a team is loaded and its isOwner equals
                    // true, so a null team gives id 0 and false.
                    navigationCommands.accept(
                        TeamMyNavigation.NavToTeamMembers(
                            it.second.team?.id ?: 0,
                            it.second.team?.isOwner == true
                        )
                    )
                },
            actions.ofType(TeamMyAction.OnChatButtonClick::class.java)
                .withLatestFrom(states)
                .doOnNext { navigationCommands.accept(TeamMyNavigation.NavToChat(it.second.team?.chat?.id ?: 0)) },
            actions.ofType(TeamMyAction.OnFederalRatingClick::class.java)
                .doOnNext { navigationCommands.accept(TeamMyNavigation.NavToRating) },
            actions.ofType(TeamMyAction.OnInviteClick::class.java)
                .doOnNext { navigationCommands.accept(TeamMyNavigation.NavToTeamInvite) },
            actions.ofType(TeamMyAction.OnRegionalRatingClick::class.java)
                .doOnNext { navigationCommands.accept(TeamMyNavigation.NavToRating) },
        ).switchMap { Observable.never<TeamMyAction>() }
    }

}
