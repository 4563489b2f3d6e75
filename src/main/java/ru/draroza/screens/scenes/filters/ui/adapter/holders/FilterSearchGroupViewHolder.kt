/*
 * Shows a search result group in the group row layout, with the title of its type plus a bottom
 * margin and arrow icon chosen by isExpanded. Row taps go through a callback that accepts any
 * FilterItem. All visual state is rewritten on each bind, so recycled rows stay consistent.
 */
package ru.draroza.screens.scenes.filters.ui.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.draroza.design.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemFilterGroupBinding
import ru.draroza.screens.extensions.dpToPx
import ru.draroza.screens.scenes.filters.store.models.FilterItem

internal class FilterSearchGroupViewHolder(
    private val onItemClick: (item: FilterItem) -> Unit,
    containerView: View,
) : BaseLocalizationViewHolder<FilterItem.SearchGroup>(containerView) {

    private val binding = ItemFilterGroupBinding.bind(containerView)
    /**
     * Holds the last item bound; it is null before the first bind, and taps in that window are
     * ignored.
     */
    private var group: FilterItem.SearchGroup? = null

    init {
        binding.root.setOnClickListener {
            group?.let { onItemClick.invoke(it) }
        }
    }

    override fun bind(item: FilterItem.SearchGroup) = with(binding) {
        this@FilterSearchGroupViewHolder.group = item

        // The title comes from item.item.type.title, not from item.item.title as it does for plain
        // groups.
        title.text = item.item.type.title

        // Setting layoutParams back triggers a new layout so the margin takes effect. The cast
        // throws outside a RecyclerView.
        root.layoutParams = root.layoutParams.apply {
            this as RecyclerView.LayoutParams
            // Expanded uses CLOSED_PADDING (10 dp) and collapsed uses EXPANDED_PADDING (22 dp).
            // Each value is passed to dpToPx and truncated by toInt.
            val padding = if (item.isExpanded) CLOSED_PADDING else EXPANDED_PADDING
            bottomMargin = context.dpToPx(padding).toInt()
        }

        // Down arrow when expanded, right arrow when collapsed.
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
