/*
 * Turns the actions of the team join requests screen into new immutable state, tracking the load
 * status, the list of items, the paging mode and the next page number. Each branch copies the
 * incoming state and changes only the fields that action concerns. Loading a page either swaps the
 * list for placeholder items or appends a paging marker, depending on requestType. A success
 * merges the fetched cards, and a failure strips the marker. Accept and reject results replace the
 * whole list with the one their action carries.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.teams.TeamJoinRequests
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.models.TeamJoinRequestsItem
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsAction
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsState

class TeamJoinRequestsReducer : Reducer<TeamJoinRequestsState, TeamJoinRequestsAction> {

    /**
     * Any action that no branch matches falls through to the empty else, so the caller gets back
     * the same state object it passed in.
     */
    override fun reduce(action: TeamJoinRequestsAction, state: TeamJoinRequestsState): TeamJoinRequestsState {
        var newState = state

        when (action) {
            is TeamJoinRequestsAction.AcceptRequestProgress.Loading -> {
                // Only the status changes here; the current items stay visible while the accept is
                // running.
                newState = newState.copy(
                    active = ActiveState.InProgress
                )
            }

            is TeamJoinRequestsAction.AcceptRequestProgress.Succeed -> {
                // The list from the action replaces the current items wholesale; nextPage and
                // requestType are left as they were.
                newState = newState.copy(
                    active = ActiveState.Success,
                    items = action.items
                )
            }

            is TeamJoinRequestsAction.AcceptRequestProgress.Failed -> {
                newState = newState.copy(
                    active = ActiveState.Error
                )
            }

            is TeamJoinRequestsAction.RejectRequestProgress.Loading -> {
                newState = newState.copy(
                    active = ActiveState.InProgress
                )
            }

            is TeamJoinRequestsAction.RejectRequestProgress.Succeed -> {
                newState = newState.copy(
                    active = ActiveState.Success,
                    items = action.items
                )
            }

            is TeamJoinRequestsAction.RejectRequestProgress.Failed -> {
                newState = newState.copy(
                    active = ActiveState.Error
                )
            }

            is TeamJoinRequestsAction.RequestsProgress.Succeed -> {
                // requestType is not reset here, so once paging has started, later loads keep
                // appending the marker.
                newState = reduceItems(newState, action.items)
            }

            is TeamJoinRequestsAction.RequestsProgress.Loading -> {
                // In DEFAULT mode the list is replaced with placeholder loading items. In PAGING
                // mode the existing items are kept and one Paging marker is added at the end, so
                // three cards become three cards plus Paging.
                val list = when (state.requestType) {
                    RequestType.DEFAULT -> {
                        TeamJoinRequestsItem.makeLoadingItems()
                    }
                    RequestType.PAGING -> {
                        val paging = state.items.toMutableList()
                        paging.add(TeamJoinRequestsItem.Paging)
                        paging
                    }
                }
                newState = newState.copy(
                    active = ActiveState.InProgress,
                    items = list
                )
            }

            is TeamJoinRequestsAction.RequestsProgress.Failed -> {
                // Only Paging markers are removed, so already loaded cards and any other items
                // stay on screen alongside the error status.
                newState = newState.copy(
                    active = ActiveState.Error,
                    items = state.items.filterNot { it is TeamJoinRequestsItem.Paging }
                )
            }

            is TeamJoinRequestsAction.OnBottomReached -> {
                // The next RequestsProgress.Loading then appends a Paging marker instead of
                // replacing the list.
                newState = newState.copy(
                    requestType = RequestType.PAGING
                )
            }

            else -> {}
        }
        return newState
    }

    private fun reduceItems(
        state: TeamJoinRequestsState,
        items: TeamJoinRequests
    ): TeamJoinRequestsState {
        // Each fetched entry is wrapped as a Card, keeping the order of items.data.
        val list = items.data.map {
            TeamJoinRequestsItem.Card(
                item = it
            )
        }
        // A nextPage of 1 means the first page, so the old list is dropped. Otherwise only
        // existing cards are kept, which removes the Paging marker and any placeholders. For
        // example, [Card, Card, Paging] plus three fetched entries gives five cards.
        val old = if (state.nextPage == 1) {
            emptyList()
        } else {
            state.items.filterIsInstance<TeamJoinRequestsItem.Card>()
        }
        return state.copy(
            active = ActiveState.Success,
            nextPage = items.getNextPage(),
            items = old + list
        )
    }
}
