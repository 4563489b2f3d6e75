/*
 * Holds the address screen's state; saving is allowed only once the current address contains
 * non-whitespace text.
 */
package ru.draroza.screens.scenes.addressSelect.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State

data class AddressSelectState(
  val active: ActiveState = ActiveState.None,
  val currentAddress: String = ""
) : State {
  val isSaveButtonEnabled: Boolean get() = currentAddress.isNotBlank()
}
