/*
 * Lets the promotions adapter claim GroupTitle items and create their holders from the
 * item_promotion_group_title layout.
 */
package ru.draroza.screens.scenes.promotions.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.promotions.store.models.PromotionItem
import ru.draroza.screens.scenes.promotions.ui.adapter.holders.PromotionGroupTitleViewHolder

class PromotionGroupTitleDelegate :
    BaseAdapterDelegate<PromotionItem.GroupTitle, PromotionItem, PromotionGroupTitleViewHolder>() {

    /**
     * Matches the GroupTitle subtype only, so it does not overlap the other promotion delegates,
     * which each test a different subtype.
     */
    override fun isForViewType(item: PromotionItem): Boolean =
        item is PromotionItem.GroupTitle

    override fun onCreateViewHolder(parent: ViewGroup): PromotionGroupTitleViewHolder =
        PromotionGroupTitleViewHolder(
            containerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_promotion_group_title, parent, false)
        )
}
