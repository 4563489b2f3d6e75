/*
 * Holds one promotion card row and fills its two text views from the Card's wrapped item.
 */
package ru.draroza.screens.scenes.promotions.ui.adapter.holders

import android.view.View

import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemPromotionCardBinding
import ru.draroza.screens.scenes.promotions.store.models.PromotionItem

class PromotionCardViewHolder(
    containerView: View
) : BaseViewHolder<PromotionItem.Card>(containerView) {

    private val binding = ItemPromotionCardBinding.bind(containerView)

    override fun bind(item: PromotionItem.Card) {
        val promotion = item.item
        // The title goes into the view bound as place, the text into description.
        binding.place.text = promotion.title
        binding.description.text = promotion.text
    }
}
