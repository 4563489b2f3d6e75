/*
 * Turns address-select actions into new states: only an address selection changes state, by
 * copying it with the selected value.
 */
package ru.draroza.screens.scenes.addressSelect.store

import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectAction
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectState

internal class AddressSelectReducer : Reducer<AddressSelectState, AddressSelectAction> {
    /**
     * Any other action returns the same state instance unchanged.
     */
    override fun reduce(action: AddressSelectAction, state: AddressSelectState) = when(action) {
        is AddressSelectAction.OnAddressSelect -> state.copy(currentAddress = action.result.value)
        else -> state
    }
}
