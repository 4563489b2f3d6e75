/*
 * Defines every input the promotions store accepts: screen startup, back presses, and each stage
 * of loading promotions.
 */
package ru.draroza.screens.scenes.promotions.store.state

import ru.draroza.data.models.promotions.Promotion
import ru.draroza.mvi.entities.Action

sealed class PromotionsAction : Action {
    data object Init : PromotionsAction()
    data object OnBackButtonClick : PromotionsAction()
    /**
     * Progress actions report a load that started, failed, or finished with a list.
     */
    sealed class PromotionsProgress : PromotionsAction() {
        data object Loading : PromotionsProgress()
        data object Failed : PromotionsProgress()
        data class Succeed(val data: List<Promotion>) : PromotionsProgress()
    }
}
