/*
 * Each read of fragment yields a new Cicerone FragmentScreen whose lambda builds a
 * NotificationsFragment.
 */
package ru.draroza.screens.scenes.notifications

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.notifications.ui.NotificationsFragment

object NotificationsScreen {
    val fragment get() = FragmentScreen { NotificationsFragment.newInstance() }
}
