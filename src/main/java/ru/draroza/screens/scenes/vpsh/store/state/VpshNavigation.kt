/*
 * Navigation commands for this screen; Back is the only one declared.
 */
package ru.draroza.screens.scenes.vpsh.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class VpshNavigation : NavigationCommand {

    data object Back : VpshNavigation()
}
