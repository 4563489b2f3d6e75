/*
 * Builds the TeamMy store by handing the base Store its schedulers, a new TeamMyReducer, the six
 * middlewares and the initial state. The middlewares go in as a Set, and Kotlin's setOf keeps
 * insertion order: members, reaction, events, user, navigation, then the general one. That order
 * differs from the constructor parameter order, which matters if Store runs middlewares in
 * iteration order.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.teamStories.teamMy.store.middleware.TeamMyEventsMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.middleware.TeamMyMembersMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.middleware.TeamMyMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.middleware.TeamMyNavMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.middleware.TeamMyUserMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.middleware.TeamReactionMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyAction
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyEvent
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyNavigation
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyState

/**
 * The reducer is built here rather than injected, so each store gets its own TeamMyReducer, a
 * class with no fields.
 */
class TeamMyStore(
    teamMyMembersMiddleware: TeamMyMembersMiddleware,
    teamMyEventsMiddleware: TeamMyEventsMiddleware,
    teamReactionMiddleware: TeamReactionMiddleware,
    teamMyUserMiddleware: TeamMyUserMiddleware,
    teamMyNavMiddleware: TeamMyNavMiddleware,
    teamMyMiddleware: TeamMyMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: TeamMyState
) : Store<TeamMyState, TeamMyAction, TeamMyEvent, TeamMyNavigation>(
    schedulersProvider, TeamMyReducer(), setOf(
        teamMyMembersMiddleware,
        teamReactionMiddleware,
        teamMyEventsMiddleware,
        teamMyUserMiddleware,
        teamMyNavMiddleware,
        teamMyMiddleware
    ), initialState
)
