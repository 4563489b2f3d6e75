/*
 * Screen state holding the active status, the next page number and the list, which starts with
 * placeholder loading items rather than an empty list.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

data class CompetitionRequestsState(
    val active: ActiveState = ActiveState.None,
    val nextPage: Int = 1,
    val items: List<ProfileItem> = ProfileItem.makeCompetitionRequestsLoadingItems()
) : State {
    /**
     * The empty message and the list are mutually exclusive: an empty items list shows only the
     * message.
     */
    val isEmptyListMessageVisible: Boolean
        get() = items.isEmpty()

    val isItemsVisible: Boolean
        get() = !isEmptyListMessageVisible
}
