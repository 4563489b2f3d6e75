/*
 * Holds the support-button row, which shows no item data, so binding does nothing.
 */
package ru.draroza.screens.scenes.promotions.ui.adapter.holders

import android.view.View

import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemSupportButtonBinding
import ru.draroza.screens.scenes.promotions.store.models.PromotionItem

class PromotionSupportButtonViewHolder(
    containerView: View,
    private val onItemClick: () -> Unit
) : BaseViewHolder<PromotionItem.SupportButton>(containerView) {

    private val binding = ItemSupportButtonBinding.bind(containerView)

    override fun bind(item: PromotionItem.SupportButton) {

    }

    /**
     * The listener is set once when the holder is created and survives recycling, since bind never
     * changes it.
     */
    init {
        binding.root.setOnClickListener {
            onItemClick()
        }
    }
}
