/*
 * Builds the rating screen's mixed list from RatingItem values. A diff callback decides which old
 * and new rows are the same and whether they need rebinding, and one delegate per row kind renders
 * each row. The nullable click callbacks given to the constructor go to the delegates with
 * clickable content, so a caller passes only the ones its screen uses and the rest stay null.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter

import ru.draroza.data.models.ratings.RatingHistory
import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.RatingEmptyUsersDescriptionDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.RatingHistoryCardDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.RatingHistoryHeaderDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.RatingMultiplierCardDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.RatingMyDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.RatingPagingDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.RatingPromotionsDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.RatingTeamCardDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.RatingUserCardDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.RatingUsersHeaderDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.UserStatusCardDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.shimmers.RatingHistoryShimmerDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.shimmers.RatingMultiplierShimmerDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.shimmers.RatingMyShimmerDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.shimmers.RatingShimmerDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.shimmers.RatingStatusShimmerDelegate
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

class RatingAdapter(
    onRatingHistoryClick: ((RatingHistory) -> Unit)? = null,
    onPeriodClick: ((PeriodItem.Tab) -> Unit)? = null,
    onHistoryTabClick: ((TabItem) -> Unit)? = null,
    onRatingTabClick: ((TabItem) -> Unit)? = null,
    onAllHistoryClick: (() -> Unit)? = null,
    onAllRatingClick: (() -> Unit)? = null,
    onUserClick: ((Int) -> Unit)? = null,
    onTeamClick: ((Int) -> Unit)? = null,
    onPromotionsClick: (() -> Unit)? = null
) : BaseDelegationAdapter<RatingItem>(object : BaseItemCallback<RatingItem>() {
    /**
     * Header, multiplier, promotions, status, rating-my and shimmer rows match on type alone, so
     * each acts as one stable row. User and team cards match by id. History cards are compared
     * without an id, so date, link, text and points must all be equal; a change in any of them
     * makes the diff remove the old card and insert a new one instead of updating it. Types not
     * listed here never match.
     */
    override fun areItemsTheSame(oldItem: RatingItem, newItem: RatingItem): Boolean {
        return (oldItem is RatingItem.MultiplierCard && newItem is RatingItem.MultiplierCard)
                || (oldItem is RatingItem.HistoryHeader && newItem is RatingItem.HistoryHeader)
                || (oldItem is RatingItem.UsersHeader && newItem is RatingItem.UsersHeader)
                || (oldItem is RatingItem.Promotions && newItem is RatingItem.Promotions)
                || (oldItem is RatingItem.UserStatus && newItem is RatingItem.UserStatus)
                || (oldItem is RatingItem.RatingMy && newItem is RatingItem.RatingMy)
                || (oldItem is RatingItem.Shimmer && newItem is RatingItem.Shimmer)
                || (oldItem is RatingItem.UserCard && newItem is RatingItem.UserCard &&
                oldItem.item.id == newItem.item.id) ||
                (oldItem is RatingItem.HistoryCard && newItem is RatingItem.HistoryCard &&
                        oldItem.item.date == newItem.item.date && oldItem.item.link == newItem.item.link &&
                        oldItem.item.text == newItem.item.text && oldItem.item.points == newItem.item.points)
                || (oldItem is RatingItem.TeamCard && newItem is RatingItem.TeamCard && oldItem.item.id == newItem.item.id)
    }

    /**
     * Header and rating-my rows compare only their first selected tab. With tab A selected before
     * and B after, A != B and the row is reported as changed; if neither list has a selected tab,
     * null == null and it is not. User and team cards compare only rate and place, so other field
     * changes are not reported. Shimmers never change, and every other type falls to else and is
     * reported as changed whenever it was matched as the same item.
     */
    override fun areContentsTheSame(oldItem: RatingItem, newItem: RatingItem): Boolean {
        return when {
            oldItem is RatingItem.UsersHeader && newItem is RatingItem.UsersHeader ->
                oldItem.items.firstOrNull { it is PeriodItem.Tab && it.isSelected } ==
                        newItem.items.firstOrNull { it is PeriodItem.Tab && it.isSelected }
            oldItem is RatingItem.RatingMy && newItem is RatingItem.RatingMy ->
                oldItem.item.tabs.firstOrNull { it.isSelected } == newItem.item.tabs.firstOrNull { it.isSelected }
            oldItem is RatingItem.HistoryHeader && newItem is RatingItem.HistoryHeader ->
                oldItem.items.firstOrNull { it.isSelected } == newItem.items.firstOrNull { it.isSelected }
            oldItem is RatingItem.UserCard && newItem is RatingItem.UserCard ->
                oldItem.item.rate == newItem.item.rate &&
                        oldItem.item.place == newItem.item.place
            oldItem is RatingItem.TeamCard && newItem is RatingItem.TeamCard ->
                oldItem.item.rate == newItem.item.rate &&
                        oldItem.item.place == newItem.item.place
            oldItem is RatingItem.Shimmer && newItem is RatingItem.Shimmer -> true
            else -> false
        }
    }
}) {
    init {
        // The shimmer, paging, empty-description, multiplier and status delegates get no callback.
        // Only the user, team, history, promotions, rating-my and two header delegates receive
        // one.
        delegatesManager.run {
            plusAssign(RatingUserCardDelegate(onUserClick))
            plusAssign(RatingTeamCardDelegate(onTeamClick))
            plusAssign(RatingEmptyUsersDescriptionDelegate())
            plusAssign(RatingShimmerDelegate())
            plusAssign(RatingPagingDelegate())
            plusAssign(RatingHistoryCardDelegate(onRatingHistoryClick))
            plusAssign(RatingPromotionsDelegate(onPromotionsClick))
            plusAssign(RatingMyDelegate(onRatingTabClick))
            plusAssign(RatingMultiplierShimmerDelegate())
            plusAssign(RatingHistoryShimmerDelegate())
            plusAssign(RatingMultiplierCardDelegate())
            plusAssign(RatingStatusShimmerDelegate())
            plusAssign(RatingMyShimmerDelegate())
            plusAssign(UserStatusCardDelegate())
            // The users header receives onPeriodClick as well as onAllRatingClick, so clicks on
            // the period tabs listed in a UsersHeader are routed through this row.
            plusAssign(RatingUsersHeaderDelegate(onPeriodClick, onAllRatingClick))
            // Likewise, the history header gets both the history-tab and all-history callbacks,
            // while onRatingTabClick goes to the rating-my delegate above.
            plusAssign(RatingHistoryHeaderDelegate(onHistoryTabClick, onAllHistoryClick))
        }
    }
}
