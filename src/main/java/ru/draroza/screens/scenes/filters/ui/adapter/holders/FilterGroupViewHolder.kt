/*
 * Shows one filter group as a row with its title, plus an arrow icon and a bottom margin that both
 * depend on isExpanded. Row taps are reported with the group bound last. bind sets all three
 * values every time, so a recycled row never keeps the previous group's state.
 */
package ru.draroza.screens.scenes.filters.ui.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.draroza.design.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemFilterGroupBinding
import ru.draroza.screens.extensions.dpToPx
import ru.draroza.screens.scenes.filters.store.models.FilterItem

internal class FilterGroupViewHolder(
    private val onItemClick: (item: FilterItem.Group) -> Unit,
    containerView: View,
) : BaseLocalizationViewHolder<FilterItem.Group>(containerView) {

    private val binding = ItemFilterGroupBinding.bind(containerView)
    /**
     * Null before the first bind, so an early tap does nothing.
     */
    private var group: FilterItem.Group? = null

    init {
        binding.root.setOnClickListener {
            group?.let { onItemClick.invoke(it) }
        }
    }

    override fun bind(item: FilterItem.Group) = with(binding) {
        this@FilterGroupViewHolder.group = item

        title.text = item.item.title

        // Reassigning the changed params makes the view lay out again with the new margin. The
        // cast throws if the row is not inside a RecyclerView.
        root.layoutParams = root.layoutParams.apply {
            this as RecyclerView.LayoutParams
            // Expanded takes CLOSED_PADDING and collapsed takes EXPANDED_PADDING. For example, an
            // expanded group gets context.dpToPx(10) truncated by toInt, while a collapsed one
            // gets dpToPx(22).
            val padding = if (item.isExpanded) CLOSED_PADDING else EXPANDED_PADDING
            bottomMargin = context.dpToPx(padding).toInt()
        }

        // Down arrow for an expanded group, right arrow for a collapsed one.
        val imgId = if (item.isExpanded) {
            R.drawable.ic_checkmark_grey_down
        } else {
            R.drawable.ic_checkmark_grey_right
        }

        expandedIcon.setImageResource(imgId)
    }

    private companion object {
        private const val CLOSED_PADDING = 10
        private const val EXPANDED_PADDING = 22
    }
}
