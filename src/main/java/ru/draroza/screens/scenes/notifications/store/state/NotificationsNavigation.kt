/*
 * Defines the notifications screen's navigation commands: going back, moving to a given fragment
 * screen, or opening event details by numeric id.
 */
package ru.draroza.screens.scenes.notifications.store.state

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.mvi.entities.NavigationCommand

sealed class NotificationsNavigation : NavigationCommand {
    data object Back : NotificationsNavigation()
    data class NavTo(val screen: FragmentScreen) : NotificationsNavigation()
    data class NavToEventDetails(val id: Int) : NotificationsNavigation()
}
