/*
 * Holds a heading row and binds it by writing the Title's item value, used directly as the text,
 * into the title view.
 */
package ru.draroza.screens.scenes.promotions.ui.adapter.holders

import android.view.View

import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemPromotionTitleBinding
import ru.draroza.screens.scenes.promotions.store.models.PromotionItem

class PromotionTitleViewHolder(
    containerView: View
) : BaseViewHolder<PromotionItem.Title>(containerView) {

    private val binding = ItemPromotionTitleBinding.bind(containerView)

    override fun bind(item: PromotionItem.Title) {
        binding.title.text = item.item
    }
}
