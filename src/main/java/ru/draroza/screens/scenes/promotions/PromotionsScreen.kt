/*
 * Gives a Cicerone navigation target, and each read of it builds a screen that creates a new
 * PromotionsFragment.
 */
package ru.draroza.screens.scenes.promotions

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.promotions.ui.PromotionsFragment

object PromotionsScreen {
    val fragment: FragmentScreen get() {
        return FragmentScreen { _ -> PromotionsFragment.newInstance() }
    }
}
