/*
 * Turns the outcomes of loading competition requests into new states for a paged list of request
 * cards. Loading sets InProgress and adds a Paging marker, failure sets Error and drops the
 * marker, and success builds cards from the response. The state's nextPage decides whether new
 * cards replace or extend the list.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionSend.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.competitions.CompetitionRequestsData
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendAction
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendState
import ru.draroza.screens.scenes.profileStories.profile.store.models.CompetitionRequestData
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class CompetitionSendReducer : Reducer<CompetitionSendState, CompetitionSendAction> {

    /**
     * Only the three request outcomes change the state; any other action returns the given state
     * unchanged.
     */
    override fun reduce(action: CompetitionSendAction, state: CompetitionSendState): CompetitionSendState {
        var currState = state

        when (action) {
            is CompetitionSendAction.RequestsProcess.Loading -> {
                // Loading appends a Paging marker after the cards already shown. A later success
                // rebuilds the list without it, and a failure removes it.
                val items = state.items.toMutableList()
                items.add(ProfileItem.Paging)
                currState = state.copy(active = ActiveState.InProgress, items = items)
            }
            is CompetitionSendAction.RequestsProcess.Failed -> {
                // Cards already loaded stay visible after a failure, so a retry can still append
                // to them.
                currState = state.copy(active = ActiveState.Error, items = state.items.filterNot { it is ProfileItem.Paging })
            }
            is CompetitionSendAction.RequestsProcess.Succeed -> currState = reduceItems(state, action.data)
            else -> {}
        }

        return currState
    }

    private fun reduceItems(state: CompetitionSendState, data: CompetitionRequestsData): CompetitionSendState {
        // Requests with a null user are skipped, so a page can yield fewer cards than it had
        // requests.
        val data1: List<ProfileItem> =
            data.data
                .mapNotNull {
                    it.user?.let { user ->
                        ProfileItem.CompetitionRequestCard(CompetitionRequestData.create(it, user, true))
                    }
                }

        // The first page replaces the loaded cards, later pages are appended to them
        val list =
            (if (state.nextPage == 1) {
                listOf<ProfileItem>()
            } else {
                // Filtering to cards also drops the Paging marker. For example, two cards plus
                // Paging at nextPage 2, and a response of three requests that all have users, give
                // five cards.
                state.items.filterIsInstance<ProfileItem.CompetitionRequestCard>()
            }) + data1
        // The positional arguments fill CompetitionSendState's first three constructor parameters
        // in declaration order.
        return state.copy(ActiveState.Success, data.getNextPage(), list)
    }
}
