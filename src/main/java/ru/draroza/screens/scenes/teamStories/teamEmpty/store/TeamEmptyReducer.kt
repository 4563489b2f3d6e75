/*
 * Turns each screen action into a new TeamEmptyState by copying the previous one, so fields keep
 * their values unless an action replaces them. Rating loading, failure and success move the active
 * state to progress, error or success, and success also builds up to four ranked cards. Tab clicks
 * change which tab is selected and put placeholders in the list.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.teams.RatingTeam
import ru.draroza.data.models.teams.TeamsRating
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.RatingTab
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.RatingTeamItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TeamRatingTabType
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyAction
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyState

class TeamEmptyReducer : Reducer<TeamEmptyState, TeamEmptyAction> {

    /**
     * Actions not matched below fall to the else branch and get back the same state object
     * unchanged.
     */
    override fun reduce(action: TeamEmptyAction, state: TeamEmptyState): TeamEmptyState =
        when(action){
            is TeamEmptyAction.CurrentUser -> state.copy(currentUser = action.user)
            is TeamEmptyAction.RatingProgress.Loading -> state.copy(active = ActiveState.InProgress)
            is TeamEmptyAction.RatingProgress.Failed -> state.copy(active = ActiveState.Error)
            is TeamEmptyAction.RatingProgress.Succeed -> makeItems(state, action.rating)
            is TeamEmptyAction.OnFederalTabClick -> makeActiveTab(TeamRatingTabType.FEDERAL, state)
            TeamEmptyAction.OnRegionalTabClick -> makeActiveTab(TeamRatingTabType.REGIONAL, state)
            else -> state
        }

    private fun makeItems(state: TeamEmptyState, rating: TeamsRating): TeamEmptyState {
        // Only the first four teams become cards, and their places are rewritten from list order.
        // With six teams, cards for places 1 to 4 are made; an empty list still gives Success with
        // no cards. The total comes from rating.total, not from the card count.
        val items: List<RatingTeamItem> = rating.data.take(4)
            .mapIndexed { i, item: RatingTeam -> RatingTeamItem.Card(item.copy(place = i + 1)) }
        val activeState: ActiveState = ActiveState.Success
        return state.copy(active = activeState, totalRatingTeams = rating.total, items = items)
    }

    private fun makeActiveTab(type: TeamRatingTabType, state: TeamEmptyState): TeamEmptyState {
        // Only tabs whose type equals the clicked type are selected, and every other tab is
        // cleared.
        val tabs: List<RatingTab> = state.ratingTabs.map { tab -> tab.copy(isSelected = tab.type == type) }
        // Four loading placeholders replace the old cards. The active state is left as it was.
        val items: List<RatingTeamItem> = RatingTeamItem.makeLoadingItems(4)
        return state.copy(ratingTabs = tabs, items = items)
    }
}
