/*
 * Lists every action the users-rating store can take as one sealed hierarchy, so a when over
 * UsersRatingAction can be exhaustive. It covers screen taps, filter updates, the bottom-of-list
 * signal and lifecycle signals, and the load results are grouped under RatingProgress.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.store.state

import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.filters.SearchFilterElement
import ru.draroza.data.models.ratings.RatingUsers
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem

sealed class UsersRatingAction : Action {
    data object OnBackClick : UsersRatingAction()

    data object OnFiltersClick : UsersRatingAction()
    data class OnUserClick(val id: Int) : UsersRatingAction()
    data class OnPeriodClick(val item: PeriodItem.Tab) : UsersRatingAction()

    data class CurrentFilters(
        val filters: Map<FilterGroup, List<FilterElementType>>,
        val periodItems: List<PeriodItem>
    ) : UsersRatingAction()

    /**
     * Uses the same filter map type as CurrentFilters, but pairs it with SearchFilterElement
     * entries instead of PeriodItem values.
     */
    data class OnFiltersChange(
        val filters: Map<FilterGroup, List<FilterElementType>>,
        val searchFilters: List<SearchFilterElement>
    ) : UsersRatingAction()

    data object OnBottomReached : UsersRatingAction()

    data object Init : UsersRatingAction()
    data object OnDestroy : UsersRatingAction()

    /**
     * Because this is a nested sealed subtype, a when can match the three load states one by one
     * or all together as RatingProgress; only Succeed carries data.
     */
    sealed class RatingProgress : UsersRatingAction() {
        data object Failed : RatingProgress()
        data class Succeed(val items: RatingUsers) : RatingProgress()
        data object Loading : RatingProgress()
    }
}
