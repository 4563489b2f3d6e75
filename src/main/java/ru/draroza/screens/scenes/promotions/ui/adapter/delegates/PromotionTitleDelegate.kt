/*
 * Claims Title items for the promotions adapter and creates their holders by inflating
 * item_promotion_title.
 */
package ru.draroza.screens.scenes.promotions.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.promotions.store.models.PromotionItem
import ru.draroza.screens.scenes.promotions.ui.adapter.holders.PromotionTitleViewHolder

class PromotionTitleDelegate :
    BaseAdapterDelegate<PromotionItem.Title, PromotionItem, PromotionTitleViewHolder>() {

    override fun isForViewType(item: PromotionItem): Boolean =
        item is PromotionItem.Title

    /**
     * Inflates against the parent for layout params but leaves attaching to RecyclerView; the
     * holder binds its views once at creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup): PromotionTitleViewHolder =
        PromotionTitleViewHolder(
            containerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_promotion_title, parent, false)
        )
}
