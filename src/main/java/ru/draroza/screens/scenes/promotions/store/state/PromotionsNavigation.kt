/*
 * Navigation commands for promotions; the view model turns Back into router.exit().
 */
package ru.draroza.screens.scenes.promotions.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class PromotionsNavigation : NavigationCommand {
    data object Back : PromotionsNavigation()
}
