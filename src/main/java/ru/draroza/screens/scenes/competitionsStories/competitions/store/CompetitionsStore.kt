/*
 * Builds the competitions screen store by giving the base Store a fresh reducer, the five
 * middlewares, the scheduler provider and the caller's initial state. The middlewares produce the
 * loading, requests, user and navigation actions, and the reducer turns them into state. Because
 * items are rebuilt only when activity succeeds, using competitions saved by an earlier step, the
 * middlewares need to send the competitions result before its activity result.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.competitionsStories.competitions.store.middleware.CompetitionRequestsMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitions.store.middleware.CompetitionsActivityMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitions.store.middleware.CompetitionsMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitions.store.middleware.CompetitionsNavMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitions.store.middleware.CompetitionsUserMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsAction
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsEvent
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsState

/**
 * setOf keeps the order the middlewares are listed in, and each store gets its own reducer, which
 * holds no state of its own.
 */
class CompetitionsStore(
    competitionsActivityMiddleware: CompetitionsActivityMiddleware,
    competitionRequestsMiddleware: CompetitionRequestsMiddleware,
    competitionsUserMiddleware: CompetitionsUserMiddleware,
    competitionsNavMiddleware: CompetitionsNavMiddleware,
    competitionsMiddleware: CompetitionsMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: CompetitionsState
) : Store<CompetitionsState, CompetitionsAction, CompetitionsEvent, CompetitionsNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = CompetitionsReducer(),
    middlewares = setOf(
        competitionsActivityMiddleware,
        competitionRequestsMiddleware,
        competitionsUserMiddleware,
        competitionsNavMiddleware,
        competitionsMiddleware
    ),
    initialState = initialState
)
