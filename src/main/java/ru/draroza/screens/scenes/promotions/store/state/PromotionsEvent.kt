/*
 * One-off promotions screen effects; ShowError carries a message that may be null.
 */
package ru.draroza.screens.scenes.promotions.store.state

import ru.draroza.mvi.entities.Event

sealed class PromotionsEvent : Event {
    data class ShowError(val message: String?) : PromotionsEvent()
}
