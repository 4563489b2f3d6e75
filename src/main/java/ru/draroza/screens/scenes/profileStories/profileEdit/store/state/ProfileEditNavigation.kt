/*
 * Navigation from the profile-edit screen: Back, or SearchAny, which opens the search screen with
 * seed data and the listener taken from the address-edit click.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.store.state

import ru.draroza.mvi.entities.NavigationCommand
import ru.draroza.screens.scenes.searchStories.searchAny.SearchAnyResultListener
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyData

sealed class ProfileEditNavigation : NavigationCommand {
    data object Back : ProfileEditNavigation()

    data class SearchAny(
        val listener: SearchAnyResultListener,
        val data: SearchAnyData
    ) : ProfileEditNavigation()

}
