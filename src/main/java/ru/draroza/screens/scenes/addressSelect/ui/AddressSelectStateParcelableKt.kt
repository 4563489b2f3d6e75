/*
 * Converts between state and parcelable; no fields are kept, so restoring always yields the
 * default state.
 */
package ru.draroza.screens.scenes.addressSelect.ui

import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectState

fun AddressSelectStateParcelable.toState() = AddressSelectState()

fun AddressSelectState.toParcelable() = AddressSelectStateParcelable
