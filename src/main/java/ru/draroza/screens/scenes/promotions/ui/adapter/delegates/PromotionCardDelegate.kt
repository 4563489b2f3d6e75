/*
 * Lets the promotions adapter claim Card items and build their holders, inflating
 * item_promotion_card into the RecyclerView parent.
 */
package ru.draroza.screens.scenes.promotions.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.promotions.store.models.PromotionItem
import ru.draroza.screens.scenes.promotions.ui.adapter.holders.PromotionCardViewHolder

class PromotionCardDelegate :
    BaseAdapterDelegate<PromotionItem.Card, PromotionItem, PromotionCardViewHolder>() {

    override fun isForViewType(item: PromotionItem): Boolean =
        item is PromotionItem.Card

    /**
     * Inflates with attachToRoot false because the RecyclerView itself attaches the row; the
     * parent is still passed so the layout's params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup): PromotionCardViewHolder =
        PromotionCardViewHolder(
            containerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_promotion_card, parent, false)
        )
}
