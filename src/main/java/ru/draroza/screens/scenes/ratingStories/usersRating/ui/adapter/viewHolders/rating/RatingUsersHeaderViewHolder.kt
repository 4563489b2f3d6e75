/*
 * Shows a rating header with a clickable title and a horizontal row of period tabs backed by one
 * PeriodsAdapter. The adapter and layout manager are created once in init. Each bind replaces the
 * adapter's items and scrolls the row to the selected tab.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemRatingUsersHeaderBinding
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.PeriodsAdapter

class RatingUsersHeaderViewHolder(
    containerView: View,
    private val onTitleClick: (() -> Unit)?,
    private val onPeriodClick: ((item: PeriodItem.Tab) -> Unit)?,
) : BaseLocalizationViewHolder<RatingItem.UsersHeader>(containerView) {

    private val binding = ItemRatingUsersHeaderBinding.bind(containerView)

    private var adapter: PeriodsAdapter? = null

    init {
        binding.title.setOnClickListener {
            onTitleClick?.invoke()
        }
        // Forwards every tab tap to onPeriodClick, and nothing happens if that callback is null.
        adapter = PeriodsAdapter { onPeriodClick?.invoke(it) }
        with(binding.periods) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The qualified name is needed because inside with(binding.periods) a bare adapter
            // means the RecyclerView's own property.
            adapter = this@RatingUsersHeaderViewHolder.adapter
        }
    }

    override fun bind(item: RatingItem.UsersHeader) {
        val periods = item.items

        adapter?.setItems(periods)

        // Non-Tab entries count as unselected. If no Tab is selected, first throws
        // NoSuchElementException.
        val tabItem = periods.first { ((it as? PeriodItem.Tab)?.isSelected ?: false) }

        with(binding.periods) {
            // indexOf returns the first equal entry. For example, with a selected tab at index 2
            // the row scrolls to position 2.
            smoothScrollToPosition(periods.indexOf(tabItem))
        }
    }

}
