/*
 * Lists every action the rating screen's store accepts, from user taps to loading results.
 */
package ru.draroza.screens.scenes.ratingStories.rating.store.state

import ru.draroza.data.models.ratings.RatingHistory
import ru.draroza.data.models.ratings.RatingUser
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

/**
 * Being sealed, each when over RatingAction can be checked for exhaustiveness at compile time.
 */
sealed class RatingAction : Action {
    data object Init : RatingAction()
    data object OnAllHistoryClick : RatingAction()
    data object OnAllRatingClick : RatingAction()
    /**
     * Triggers a users fetch in RatingUsersMiddleware, as does CurrentUser.
     */
    data class OnPeriodClick(val item: PeriodItem.Tab) : RatingAction()
    data object OnPromotionsClick : RatingAction()
    data object OnBackButtonClick : RatingAction()
    data class CurrentUser(val user: User) : RatingAction()
    data class OnMyRatingTabSelect(val tabItem: TabItem) : RatingAction()
    data class OnRatingHistoryTabSelect(val tabItem: TabItem) : RatingAction()
    data class OnUserClick(val id: Int) : RatingAction()

    /**
     * Models the three phases of loading the rating history list.
     */
    sealed class RatingHistoryProgress : RatingAction() {
        data object Loading : RatingHistoryProgress()
        data class Succeed(val items: List<RatingHistory>) : RatingHistoryProgress()
        data object Failed : RatingHistoryProgress()
    }
    /**
     * RatingUsersMiddleware emits these, and its Succeed never holds more than six users.
     */
    sealed class RatingProgress : RatingAction() {
        data object Loading : RatingProgress()
        data class Succeed(val items: List<RatingUser>) : RatingProgress()
        data object Failed : RatingProgress()
    }
}
