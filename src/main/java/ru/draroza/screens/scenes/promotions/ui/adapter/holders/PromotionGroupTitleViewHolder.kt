/*
 * Holds a group heading row; the binding is looked up once per holder, and each bind only swaps in
 * the GroupTitle's title text.
 */
package ru.draroza.screens.scenes.promotions.ui.adapter.holders

import android.view.View

import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemPromotionGroupTitleBinding
import ru.draroza.screens.scenes.promotions.store.models.PromotionItem

class PromotionGroupTitleViewHolder(
    containerView: View
) : BaseViewHolder<PromotionItem.GroupTitle>(containerView) {

    private val binding = ItemPromotionGroupTitleBinding.bind(containerView)

    override fun bind(item: PromotionItem.GroupTitle) {
        binding.title.text = item.title
    }
}
