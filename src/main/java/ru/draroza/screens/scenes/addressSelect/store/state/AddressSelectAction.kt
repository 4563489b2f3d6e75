/*
 * Actions of the address-selection store: user inputs from the screen, plus the
 * AddressEditProgress results that AddressSelectMiddleware emits while a save runs.
 */
package ru.draroza.screens.scenes.addressSelect.store.state

import ru.draroza.data.models.filters.SearchResult
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.searchStories.searchAny.SearchAnyResultListener

sealed class AddressSelectAction : Action {

    data class OnAddressSelect(val result: SearchResult) : AddressSelectAction()

    data class OnAddressClick(val listener: SearchAnyResultListener): AddressSelectAction()

    data object OnSaveButtonClick: AddressSelectAction()

    /**
     * Loading, Failed or Succeed, mapped from each emission of the edit request.
     */
    sealed class AddressEditProgress : AddressSelectAction() {

        data object Loading : AddressEditProgress()

        data object Failed : AddressEditProgress()

        data object Succeed : AddressEditProgress()
    }
}
