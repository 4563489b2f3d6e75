/*
 * Handles the actions that only navigate: back, team click and filters click each send one
 * TeamRatesNavigation command to the navigation consumer. The filters command carries every
 * team-rates filter group along with the state's current selections. The stream gives no actions
 * back to the store, so all of its work happens in the doOnNext side effects.
 */
package ru.draroza.screens.scenes.teamStories.teamRates.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesAction
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesEvent
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesNavigation
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesState

class TeamRatesNavMiddleware : BaseMiddleware<TeamRatesState, TeamRatesAction, TeamRatesEvent, TeamRatesNavigation>()
{
    override fun bind(states: Observable<TeamRatesState>,
                      actions: Observable<TeamRatesAction>,
                      events: Consumer<TeamRatesEvent>,
                      navigationCommands: Consumer<TeamRatesNavigation>): Observable<TeamRatesAction>
    {
        return Observable.merge(
                actions.ofType(TeamRatesAction.OnBackClick::class.java).doOnNext { navigationCommands.accept(TeamRatesNavigation.Back) },
                actions.ofType(TeamRatesAction.OnTeamClick::class.java).doOnNext { navigationCommands.accept(TeamRatesNavigation.NavToTeamPublic(it.id)) },
                actions.ofType(TeamRatesAction.OnFiltersClick::class.java)
                        .withLatestFrom(states)
                        .doOnNext { (_, state) ->
                            val filterGroups = FilterGroup.createAllTeamRatesFilters()
                            navigationCommands.accept(TeamRatesNavigation.NavToFilters(filterGroups,
                                                                                       state.filters,
                                                                                       false))
                        })
                .switchMap { Observable.never() }
    }
}
