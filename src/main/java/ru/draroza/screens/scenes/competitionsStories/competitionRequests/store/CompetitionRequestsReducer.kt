/*
 * Turns request-list actions into new state for the competition requests screen. Fetch actions
 * drive a paged list of request cards that has a trailing Paging placeholder while a page is
 * loading. Accept and reject actions only change the active status until they succeed, and then
 * the matching card is dropped. Every handled branch copies the state and sets its active status,
 * and unhandled actions return the state unchanged.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionRequests.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.competitions.CompetitionRequestsData
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsAction
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsState
import ru.draroza.screens.scenes.profileStories.profile.store.models.CompetitionRequestData
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

/** Reducer-редьюсер стора. */
class CompetitionRequestsReducer : Reducer<CompetitionRequestsState, CompetitionRequestsAction> {

    override fun reduce(action: CompetitionRequestsAction, state: CompetitionRequestsState): CompetitionRequestsState {
        var newState = state
        when (action) {
            is CompetitionRequestsAction.RequestsProcess.Loading -> {
                // Appends a Paging placeholder to show loading at the end of the list. The success,
                // failure and accept/reject branches remove it.
                val items = newState.items.toMutableList().apply { add(ProfileItem.Paging) }
                newState = newState.copy(active = ActiveState.InProgress, items = items)
            }
            is CompetitionRequestsAction.RequestsProcess.Failed -> {
                // Cards that were already loaded stay, and only the placeholder goes, so a retry
                // can append to the list again.
                val items = newState.items.filterNot { it is ProfileItem.Paging }
                newState = newState.copy(active = ActiveState.Error, items = items)
            }
            is CompetitionRequestsAction.RequestsProcess.Succeed -> newState = reduceItems(newState, action.data)
            is CompetitionRequestsAction.AcceptProcess.Loading -> newState = newState.copy(active = ActiveState.InProgress)
            is CompetitionRequestsAction.AcceptProcess.Failed -> newState = newState.copy(active = ActiveState.Error)
            is CompetitionRequestsAction.AcceptProcess.Succeed -> newState = removeInactiveRequest(action.id, newState)
            is CompetitionRequestsAction.RejectProcess.Loading -> newState = newState.copy(active = ActiveState.InProgress)
            is CompetitionRequestsAction.RejectProcess.Failed -> newState = newState.copy(active = ActiveState.Error)
            is CompetitionRequestsAction.RejectProcess.Succeed -> newState = removeInactiveRequest(action.id, newState)
            else -> {}
        }
        return newState
    }

    /** Обновляет элементы после получения заявок на соревнования. */
    private fun reduceItems(state: CompetitionRequestsState, data: CompetitionRequestsData): CompetitionRequestsState {
        // Each fetched request becomes one card, built together with its owner, in the order
        // received.
        val requests = data.data.map { request ->
            ProfileItem.CompetitionRequestCard(CompetitionRequestData.create(request, request.owner))
        }

        // Page 1 starts from an empty list, while later pages keep the existing cards, and
        // filtering to cards also drops the Paging placeholder. Example: with nextPage 2, items
        // [A, B, Paging] and one fetched request C give [A, B, C].
        val items = (
                if (state.nextPage == 1) emptyList()
                else state.items.filterIsInstance<ProfileItem.CompetitionRequestCard>()
                ) + requests

        // The stored next page decides, on the next success, whether the list restarts or grows.
        return state.copy(active = ActiveState.Success, nextPage = data.getNextPage(), items = items)
    }

    /** Обновляет элементы после дейсвий с заявками соревнований. */
    private fun removeInactiveRequest(id: Int, state: CompetitionRequestsState): CompetitionRequestsState {
        val items = state.items.filterIsInstance<ProfileItem.CompetitionRequestCard>().toMutableList()
        // Removes every card with this request id, and if none matches, only the placeholder
        // filtering above changes the list.
        items.removeAll { it.item.requestId == id }
        return state.copy(active = ActiveState.Success, items = items)
    }
}
