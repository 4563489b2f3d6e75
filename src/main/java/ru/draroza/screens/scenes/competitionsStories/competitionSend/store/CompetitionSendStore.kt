/*
 * Builds the store for this screen from the generic Store, typed by its state, action, event and
 * navigation classes. The store gets a new CompetitionSendReducer, the requests and navigation
 * middlewares, a schedulers provider and an initial state.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionSend.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.middleware.CompetitionRequestsMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.middleware.CompetitionSendNavMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendAction
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendEvent
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendNavigation
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendState

class CompetitionSendStore(
    competitionRequestsMiddleware: CompetitionRequestsMiddleware,
    competitionSendNavMiddleware: CompetitionSendNavMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: CompetitionSendState
) : Store<CompetitionSendState, CompetitionSendAction, CompetitionSendEvent, CompetitionSendNavigation>(
    schedulersProvider,
    CompetitionSendReducer(),
    setOf(competitionRequestsMiddleware, competitionSendNavMiddleware),
    initialState
)
