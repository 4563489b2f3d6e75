/*
 * Displays a mixed promotion list by giving each PromotionItem subtype its own delegate, which
 * inflates a layout and binds a holder; the support-button click callback is passed through to
 * that button's delegate.
 */
package ru.draroza.screens.scenes.promotions.ui.adapter

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.promotions.store.models.PromotionItem
import ru.draroza.screens.scenes.promotions.ui.adapter.delegates.PromotionCardDelegate
import ru.draroza.screens.scenes.promotions.ui.adapter.delegates.PromotionGroupTitleDelegate
import ru.draroza.screens.scenes.promotions.ui.adapter.delegates.PromotionSupportButtonDelegate
import ru.draroza.screens.scenes.promotions.ui.adapter.delegates.PromotionTitleDelegate

class PromotionsAdapter(
    onSupportButtonClick: () -> Unit
) : BaseDelegationAdapter<PromotionItem>(
    object : BaseItemCallback<PromotionItem>() {

        /**
         * Compares runtime class only, so any two Cards count as the same item.
         */
        override fun areItemsTheSame(oldItem: PromotionItem, newItem: PromotionItem): Boolean =
            oldItem.javaClass == newItem.javaClass

        /**
         * True only for two Cards with equal title and text; any other pair, such as two Title
         * items, reports changed content and is rebound.
         */
        override fun areContentsTheSame(oldItem: PromotionItem, newItem: PromotionItem): Boolean {
            return oldItem is PromotionItem.Card &&
                    newItem is PromotionItem.Card &&
                    oldItem.item.title == newItem.item.title &&
                    oldItem.item.text == newItem.item.text
        }
    }
) {
    init {
        delegatesManager += PromotionSupportButtonDelegate(onSupportButtonClick)
        delegatesManager += PromotionGroupTitleDelegate()
        delegatesManager += PromotionTitleDelegate()
        delegatesManager += PromotionCardDelegate()
    }

}
