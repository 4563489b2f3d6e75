package ru.draroza.screens.scenes.competitionsStories.competitionRequests.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.middleware.CompetitionRequestsAcceptMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.middleware.CompetitionRequestsMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.middleware.CompetitionRequestsNavMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.middleware.CompetitionRequestsRejectMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsAction
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsEvent
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsState

/** Store заявок на участие в соревнованиях. */
class CompetitionRequestsStore(
    competitionRequestsAcceptMiddleware: CompetitionRequestsAcceptMiddleware,
    competitionRequestsRejectMiddleware: CompetitionRequestsRejectMiddleware,
    competitionRequestsNavMiddleware: CompetitionRequestsNavMiddleware,
    competitionRequestsMiddleware: CompetitionRequestsMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: CompetitionRequestsState
) : Store<CompetitionRequestsState, CompetitionRequestsAction, CompetitionRequestsEvent, CompetitionRequestsNavigation>(
    schedulersProvider,
    CompetitionRequestsReducer(),
    setOf(
        competitionRequestsAcceptMiddleware,
        competitionRequestsRejectMiddleware,
        competitionRequestsNavMiddleware,
        competitionRequestsMiddleware
    ),
    initialState
)
