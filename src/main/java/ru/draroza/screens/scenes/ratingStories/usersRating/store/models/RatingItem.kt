/*
 * Models each row kind a rating list can show as one sealed type, so a renderer can switch over
 * placeholders, cards, headers, paging and empty states exhaustively. Object cases carry no data;
 * each data-class case wraps its payload. The companion builds placeholder lists shown before
 * content arrives.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.store.models

import ru.draroza.data.models.ratings.RatingHistory
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileRatingData
import ru.draroza.screens.scenes.ratingStories.rating.store.models.PromotionsData
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

sealed class RatingItem {
    data object Shimmer : RatingItem()
    data object HistoryShimmer : RatingItem()
    data object StatusShimmer : RatingItem()
    data object MultiplierShimmer : RatingItem()
    data object MyRatingShimmer : RatingItem()

    data class Promotions(
        val item: PromotionsData
    ) : RatingItem()
    data class MultiplierCard(
        val item: Double
    ) : RatingItem()
    data class HistoryCard(
        val item: RatingHistory
    ) : RatingItem()
    data class TeamCard(
        val item: RatingData
    ) : RatingItem()
    data class UserCard(
        val item: RatingData
    ) : RatingItem()
    data class UserStatus(val item: String) : RatingItem()
    data class UsersHeader(val items : List<PeriodItem>) : RatingItem()
    data class HistoryHeader(val items: List<TabItem>, val totalPoints : Int) : RatingItem()
    data class RatingMy(val item: ProfileRatingData) : RatingItem()

    data object Paging : RatingItem()

    data object EmptyUsersDescription : RatingItem()

    companion object {

        /**
         * Always three placeholders in this order: multiplier, status, then own-rating.
         */
        fun makeRatingLoadingItems(): List<RatingItem> {
            return listOf(
                MultiplierShimmer,
                StatusShimmer,
                MyRatingShimmer
            )
        }

        /**
         * An array of count identical placeholders; zero gives an empty list and a negative count
         * throws.
         */
        fun makeHistoryLoadingItems(count: Int): List<RatingItem> {
            return Array(count) {
                HistoryShimmer
            }.toList()
        }

        /**
         * Typed List<Shimmer>, yet usable as List<RatingItem> because List is covariant.
         */
        fun makeCardLoadingItems(count: Int): List<Shimmer> {
            return Array(count) {
                Shimmer
            }.toList()
        }
    }
}
