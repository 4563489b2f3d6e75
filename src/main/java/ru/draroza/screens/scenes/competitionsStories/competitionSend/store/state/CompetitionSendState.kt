/*
 * Immutable screen state holding an activity status, a next page number starting at 1, and the
 * profile items to display.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

data class CompetitionSendState(
    val active: ActiveState = ActiveState.None,
    val nextPage: Int = 1,
    val items: List<ProfileItem> = ProfileItem.makeCompetitionRequestsLoadingItems(),
) : State {
    /**
     * True only while active is InProgress; every other status reads as not loading.
     */
    val isLoading: Boolean
        get() = active == ActiveState.InProgress
}
