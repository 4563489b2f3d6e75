/*
 * Folds promotion actions into PromotionsState: loading and failure only change the active status,
 * while success rebuilds the whole displayed list. The success branch flattens each promotion
 * entry into a Title, then for each block a GroupTitle followed by one Card per row, and finally
 * appends a SupportButton. Any other action returns the state unchanged.
 */
package ru.draroza.screens.scenes.promotions.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.promotions.store.models.PromotionItem
import ru.draroza.screens.scenes.promotions.store.state.PromotionsAction
import ru.draroza.screens.scenes.promotions.store.state.PromotionsState

class PromotionsReducer : Reducer<PromotionsState, PromotionsAction> {
    override fun reduce(action: PromotionsAction, state: PromotionsState): PromotionsState {
        return when (action) {
            is PromotionsAction.PromotionsProgress.Loading -> {
                // Only active changes here; items from an earlier success stay in state while
                // loading or after a failure.
                state.copy(active = ActiveState.InProgress)
            }
            is PromotionsAction.PromotionsProgress.Failed -> {
                state.copy(active = ActiveState.Error)
            }
            is PromotionsAction.PromotionsProgress.Succeed -> {
                val items = mutableListOf<PromotionItem>()

                action.data.forEach {
                    // A null title becomes an empty string, so every entry still yields a Title
                    // item.
                    items.add(PromotionItem.Title(it.title ?: ""))

                    // An entry with null data or null blocks contributes only its Title.
                    it.data?.blocks?.forEach { block ->
                        items.add(PromotionItem.GroupTitle(block.title ?: ""))
                        // A block with null rows still gets its GroupTitle but no cards; for
                        // example, one entry with blocks of 3 and 0 rows gives 1+1+3+1 = 6 items
                        // before the button.
                        val cards = block.rows?.map { row -> PromotionItem.Card(row) } ?: emptyList()
                        items.addAll(cards)
                    }
                }

                // The button is added even when data is empty, so a success always shows at least
                // one item.
                items.add(PromotionItem.SupportButton)

                state.copy(
                    active = ActiveState.Success,
                    items = items
                )
            }
            else -> state
        }
    }
}
