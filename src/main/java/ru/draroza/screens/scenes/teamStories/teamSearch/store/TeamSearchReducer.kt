package ru.draroza.screens.scenes.teamStories.teamSearch.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.RatingTeamItem
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchAction
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchState

/**
 * Maps each action to a new state.
 */
internal class TeamSearchReducer : Reducer<TeamSearchState, TeamSearchAction> {

    override fun reduce(action: TeamSearchAction, state: TeamSearchState): TeamSearchState {
        // Actions not listed fall through to else and return the state unchanged. Failed changes
        // only active, so any items set by an earlier Loading stay in place.
        return when (action) {

            is TeamSearchAction.OnQueryChange -> state.copy(query = action.query)

            is TeamSearchAction.TeamProgress.Loading -> state.copy(
                items = RatingTeamItem.makeLoadingItems(10),
                active = ActiveState.InProgress
            )

            is TeamSearchAction.TeamProgress.Failed -> state.copy(
                active = ActiveState.Error
            )

            is TeamSearchAction.TeamProgress.Succeed -> {
                // Each result becomes one Card and replaces the ten loading placeholders; an empty
                // result list leaves no items.
                state.copy(
                    items = action.items.map { RatingTeamItem.Card(it) },
                    active = ActiveState.Success
                )
            }

            else -> state
        }
    }
}
