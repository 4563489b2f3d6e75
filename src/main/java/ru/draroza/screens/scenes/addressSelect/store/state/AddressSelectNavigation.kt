/*
 * Navigation commands sent by the middlewares: SearchAny on an address click, and Dashboard after
 * a successful save.
 */
package ru.draroza.screens.scenes.addressSelect.store.state

import ru.draroza.mvi.entities.NavigationCommand
import ru.draroza.screens.scenes.searchStories.searchAny.SearchAnyResultListener
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyData

sealed class AddressSelectNavigation: NavigationCommand {

    /**
     * The listener is passed through unchanged from OnAddressClick.
     */
    data class SearchAny(val listener: SearchAnyResultListener, val data: SearchAnyData): AddressSelectNavigation()

    data object Dashboard: AddressSelectNavigation()

}
