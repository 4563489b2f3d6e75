/*
 * Turns team-member loading actions into new screen state. A load request shows placeholders or a
 * trailing paging marker, depending on requestType, and a failure clears them. A success merges
 * the fetched page into the list. Reaching the bottom switches requestType to PAGING, so the next
 * Loading appends rather than replaces.
 */
package ru.draroza.screens.scenes.teamStories.teamMembers.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.teams.TeamMembers
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingData
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersAction
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersState

class TeamMembersReducer : Reducer<TeamMembersState, TeamMembersAction> {
    override fun reduce(action: TeamMembersAction, state: TeamMembersState): TeamMembersState {
        // Actions not matched below fall to the empty else branch, which returns the state
        // unchanged.
        var mutState = state

        when (action) {
            is TeamMembersAction.MembersProgress.Loading -> {
                mutState = mutState.copy(
                    items = when (state.requestType) {
                        // A first load drops whatever was shown and fills the list with ten card
                        // placeholders.
                        RequestType.DEFAULT -> RatingItem.makeCardLoadingItems(10)
                        RequestType.PAGING -> {
                            mutState.items
                                .toMutableList()
                                .apply {
                                    // One Paging marker at the end shows that the next page is
                                    // loading; Failed and Succeed both remove it again.
                                    add(RatingItem.Paging)
                                }
                        }
                    },
                    active = ActiveState.InProgress
                )
            }

            is TeamMembersAction.MembersProgress.Failed ->
                mutState = mutState.copy(
                    active = ActiveState.Error,
                    items = if (state.requestType == RequestType.PAGING) mutState.items.filterNot { it is RatingItem.Paging } else emptyList()
                )

            is TeamMembersAction.MembersProgress.Succeed ->
                mutState = reduceItems(state, action.items)

            is TeamMembersAction.OnBottomReached -> {
                mutState = mutState.copy(requestType = RequestType.PAGING)
            }

            else -> {}
        }

        return mutState
    }

    /**
     * Example: with nextPage 2, items of 3 cards plus Paging, and a response of 5 members, the
     * result has 8 cards; with nextPage 1, only the 5 new cards remain.
     */
    private fun reduceItems(state: TeamMembersState, items: TeamMembers): TeamMembersState {
        val adapterItems = items.data.map { item ->
            RatingItem.UserCard(RatingData.fromTeamMember(item))
        }

        // The first page replaces the list; later pages drop loading placeholders and append
        val currentItems = if (state.nextPage == 1) {
            emptyList()
        } else {
            // Keeping only UserCard entries drops the Paging marker and any other non-card entry.
            state.items.filterIsInstance<RatingItem.UserCard>()
        }

        return state.copy(
            items = currentItems + adapterItems,
            nextPage = items.getNextPage(),
            active = ActiveState.Success,
            membersCount = items.total
        )
    }
}
