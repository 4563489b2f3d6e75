/*
 * Lists every input the rating history store can receive as one sealed hierarchy, so a when over
 * it can cover all cases: user gestures, lifecycle signals, tab lists and request outcomes.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state

import ru.draroza.data.models.ratings.RatingHistoryData
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

sealed class RatingHistoryAction: Action {

    data object Init: RatingHistoryAction()

    data object OnBackButtonClick: RatingHistoryAction()

    data class OnTabSelect(val item: TabItem): RatingHistoryAction()

    data object OnBottomReached: RatingHistoryAction()

    /**
     * Loading, Failed and Succeed share a parent so request progress can be matched as one group;
     * only Succeed carries RatingHistoryData.
     */
    sealed class RatingHistoryProgress: RatingHistoryAction() {

        data object Loading: RatingHistoryProgress()

        data object Failed: RatingHistoryProgress()

        data class Succeed(val data: RatingHistoryData): RatingHistoryProgress()
    }

    data class CurrentTabs(val tabs: List<TabItem>): RatingHistoryAction()

    data object OnDestroy: RatingHistoryAction()
}
