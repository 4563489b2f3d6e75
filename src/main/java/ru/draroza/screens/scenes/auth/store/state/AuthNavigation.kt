/*
 * Sealed set of the auth screen's navigation targets, each a single data object.
 */
package ru.draroza.screens.scenes.auth.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class AuthNavigation : NavigationCommand {
    data object Back : AuthNavigation()
    data object NavToDashboard : AuthNavigation()
    data object NavToInputAddress : AuthNavigation()
}
