/*
 * Row kinds that a promotions list can display: a plain title, a group title, a card wrapping a
 * RowItem, and a single support button.
 */
package ru.draroza.screens.scenes.promotions.store.models

import ru.draroza.data.models.promotions.RowItem

sealed class PromotionItem {
    data class Title(
        val item: String,
    ) : PromotionItem()

    data class GroupTitle(
        val title: String,
    ) : PromotionItem()

    data class Card(
        val item: RowItem,
    ) : PromotionItem()

    data object SupportButton : PromotionItem()
}
