/*
 * Connects the promotions store to the router: it starts loading by dispatching Init when created,
 * and handles navigation commands by calling the router.
 */
package ru.draroza.screens.scenes.promotions.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.promotions.store.PromotionsStore
import ru.draroza.screens.scenes.promotions.store.state.PromotionsAction
import ru.draroza.screens.scenes.promotions.store.state.PromotionsEvent
import ru.draroza.screens.scenes.promotions.store.state.PromotionsNavigation
import ru.draroza.screens.scenes.promotions.store.state.PromotionsState

class PromotionsViewModel(store: PromotionsStore, private val router: Router) :
    BaseViewModel<
            PromotionsState,
            PromotionsAction,
            PromotionsEvent,
            PromotionsNavigation,
            >(store) {

    /**
     * Dispatching here sends Init once per view model instance rather than on each view creation.
     */
    init {
        dispatch(PromotionsAction.Init)
    }

    override fun handle(navigationCommand: PromotionsNavigation) {
        when (navigationCommand) {
            PromotionsNavigation.Back -> router.exit()
        }
    }
}
