/*
 * Builds the team-rating screen store by handing the base Store its reducer, the navigation and
 * main middlewares, a schedulers provider, and the initial state given by the caller. The reducer
 * is created here and is not injected.
 */
package ru.draroza.screens.scenes.teamStories.teamRates.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.teamStories.teamRates.store.middleware.TeamRatesMiddleware
import ru.draroza.screens.scenes.teamStories.teamRates.store.middleware.TeamRatesNavMiddleware
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesAction
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesEvent
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesNavigation
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesState

class TeamRatesStore(
    teamRatesNavMiddleware: TeamRatesNavMiddleware,
    teamRatesMiddleware: TeamRatesMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: TeamRatesState,
) : Store<TeamRatesState, TeamRatesAction, TeamRatesEvent, TeamRatesNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = TeamRatesReducer(),
    middlewares = setOf(
        teamRatesNavMiddleware,
        teamRatesMiddleware,
    ),
    initialState = initialState,
)
