/*
 * Navigation commands the main store issues; NavTo wraps any Cicerone FragmentScreen, while the
 * other three name fixed destinations.
 */
package ru.draroza.erza.activity.store.state

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.mvi.entities.NavigationCommand

sealed class MainNavigation : NavigationCommand {
    data object NavToSplash : MainNavigation()
    data object NavToAuth : MainNavigation()
    data object NavToTopScreen : MainNavigation()
    data class NavTo(val screen: FragmentScreen) : MainNavigation()
}
