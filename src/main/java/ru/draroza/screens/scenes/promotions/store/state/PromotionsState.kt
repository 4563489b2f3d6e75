/*
 * Holds what the promotions screen renders: the load phase and the display items, defaulting to
 * None and an empty list.
 */
package ru.draroza.screens.scenes.promotions.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.promotions.store.models.PromotionItem

data class PromotionsState(
    val active: ActiveState = ActiveState.None,
    val items: List<PromotionItem> = listOf()
) : State {
    /**
     * True only while the phase is InProgress; the fragment uses it for the loader.
     */
    val isLoading: Boolean
        get() = active == ActiveState.InProgress
}
