/*
 * Claims SupportButton items and builds their holders from item_support_button, handing each
 * holder the click callback it received from the adapter.
 */
package ru.draroza.screens.scenes.promotions.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.promotions.store.models.PromotionItem
import ru.draroza.screens.scenes.promotions.ui.adapter.holders.PromotionSupportButtonViewHolder

class PromotionSupportButtonDelegate(
    private val onItemClick: () -> Unit
) : BaseAdapterDelegate<PromotionItem.SupportButton, PromotionItem, PromotionSupportButtonViewHolder>() {

    override fun isForViewType(item: PromotionItem): Boolean =
        item is PromotionItem.SupportButton


    /**
     * Every holder created here shares the same onItemClick, so a tap on any support-button row
     * runs the one callback; the layout is inflated unattached for RecyclerView to add.
     */
    override fun onCreateViewHolder(parent: ViewGroup): PromotionSupportButtonViewHolder =
        PromotionSupportButtonViewHolder(
            containerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_support_button, parent, false),
            onItemClick = onItemClick
        )
}
