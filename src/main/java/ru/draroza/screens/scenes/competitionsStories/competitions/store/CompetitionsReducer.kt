/*
 * Builds each new competitions-screen state from an action by copying the old state. Competition
 * loads, request loads and activity loads each map their Loading, Failed and Success variants onto
 * the shared active flag. The item list is rebuilt only when activity succeeds, by pairing that
 * activity with the competitions saved from an earlier competitions success, so for each page the
 * competitions result has to arrive first. A successful requests load keeps at most one requests
 * card, at the head of the list.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsAction
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsState
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class CompetitionsReducer : Reducer<CompetitionsState, CompetitionsAction> {
    override fun reduce(action: CompetitionsAction, state: CompetitionsState): CompetitionsState {
        // Any action without a branch here leaves the state as it was.
        return when (action) {
            is CompetitionsAction.CurrentUserId -> state.copy(currentUserId = action.id)
            is CompetitionsAction.CompetitionsProcess -> action.reduceItems(state)
            is CompetitionsAction.RequestsProcess -> action.reduceItems(state)
            is CompetitionsAction.CompetitionActivityProcess -> action.reduceItems(state)
            is CompetitionsAction.OnCompetitionClick -> state.changeOnClick(action.id)
            else -> state
        }
    }

    private fun CompetitionsAction.RequestsProcess.reduceItems(state: CompetitionsState): CompetitionsState {
        return when (this) {
            is CompetitionsAction.RequestsProcess.Loading -> state.copy(active = ActiveState.InProgress)
            is CompetitionsAction.RequestsProcess.Failed -> state.copy(active = ActiveState.Error)
            is CompetitionsAction.RequestsProcess.Succeed -> {
                val items = state.items.toMutableList()
                if (this.items.isNotEmpty()) {
                    // Takes up to four avatars and uses an empty string where an owner has none,
                    // so 6 requests give 4 avatars with more = 2, and 3 requests give 3 avatars
                    // with more = 0.
                    val avatar = this.items.take(4).map { it.owner.avatar ?: "" }
                    val more = this.items.size - avatar.size
                    // A card from an earlier load is replaced, so reloads and later pages keep one.
                    items.removeIf { it is ProfileItem.CompetitionRequestsCard }
                    items.add(0, ProfileItem.CompetitionRequestsCard(more, avatar))
                } else {
                    // An empty result drops the card, so a card with no requests is never shown.
                    items.removeIf { it is ProfileItem.CompetitionRequestsCard }
                }
                state.copy(active = ActiveState.Success, items = items)
            }
        }
    }

    /**
     * Flips isExpanded only on the competition card whose id matches; an unknown id gives back a
     * list of the same items.
     */
    private fun CompetitionsState.changeOnClick(id: Int): CompetitionsState {
        return copy(items = this.items.map {
            if (it is ProfileItem.CompetitionCard && it.item.id == id) {
                it.copy(item = it.item.copy(isExpanded = !it.item.isExpanded))
            } else {
                it
            }
        })
    }

    /**
     * Loading and failure only change the flag; success rebuilds the items by pairing this
     * activity with currentCompetitions.
     */
    private fun CompetitionsAction.CompetitionActivityProcess.reduceItems(state: CompetitionsState): CompetitionsState {
        return when (this) {
            is CompetitionsAction.CompetitionActivityProcess.Failed -> state.copy(
                active = ActiveState.Error
            )
            is CompetitionsAction.CompetitionActivityProcess.Loading -> state.copy(
                active = ActiveState.InProgress
            )
            is CompetitionsAction.CompetitionActivityProcess.Success -> state.reduceItems(
                this.items
            )
        }
    }

    private fun CompetitionsAction.CompetitionsProcess.reduceItems(state: CompetitionsState): CompetitionsState {
        return when (this) {
            is CompetitionsAction.CompetitionsProcess.Loading -> {
                // This Paging item stays until the activity result rebuilds the list, which keeps
                // only competition and requests cards, or a failure removes it.
                val items = state.items.toMutableList().apply {
                    add(ProfileItem.Paging)
                }
                state.copy(active = ActiveState.InProgress, items = items)
            }
            is CompetitionsAction.CompetitionsProcess.Failed -> state.copy(active = ActiveState.Error, items = state.items.filterNot { it is ProfileItem.Paging })
            is CompetitionsAction.CompetitionsProcess.Success -> {
                // Items stay as they are, Paging included; the saved page and competitions wait
                // for the activity result that pairs with them.
                state.copy(
                    active = ActiveState.Success,
                    nextPage = this.data.getNextPage(),
                    currentCompetitions = this.data.data
                )
            }
        }
    }
}
