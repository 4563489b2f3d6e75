/*
 * Immutable snapshot of the rating history screen for one userId, holding the paging position,
 * list items and tabs; only userId has no default.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

data class RatingHistoryState(
    val userId: Int,
    val active: ActiveState = ActiveState.None,
    val requestType: RequestType = RequestType.DEFAULT,
    val nextPage: Int = 1,
    val items: List<RatingItem> = RatingItem.makeHistoryLoadingItems(10),
    val tabItems: List<TabItem> = TabItem.createRatingTabs(),
) : State {

    /**
     * True only while active is InProgress; None and any other ActiveState give false.
     */
    fun isLoading(): Boolean {
        return active == ActiveState.InProgress
    }
}
