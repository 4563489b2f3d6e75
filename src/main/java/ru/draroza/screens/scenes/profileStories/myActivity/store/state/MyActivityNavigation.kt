/*
 * Declares the two navigation commands this screen can emit: opening the activity norm, or going
 * back.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class MyActivityNavigation : NavigationCommand {
    data object NavToActivityNorm : MyActivityNavigation()
    data object Back : MyActivityNavigation()
}
