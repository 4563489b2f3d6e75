/*
 * Converts between the store's FiltersState and the parcelable copy with the same four fields, so
 * the state can go through a Parcel and come back.
 */
@file:JvmName("FiltersStateParcelableKt")

package ru.draroza.screens.scenes.filters.ui

import ru.draroza.screens.scenes.filters.store.state.FiltersState

/** Конвертирует [FiltersStateParcelable] в [FiltersState] */
fun FiltersStateParcelable.toState(): FiltersState {
    // The same map and list references are passed on, so no copy is made in either direction.
    return FiltersState(
        availableFilters = availableFilters,
        selectedFilters = selectedFilters,
        searchFilters = searchFilters,
        isMultiselect = isMultiselect
    )
}

/** Конвертирует [FiltersState] в [FiltersStateParcelable] */
fun FiltersState.toParcelable(): FiltersStateParcelable {
    return FiltersStateParcelable(
        availableFilters = availableFilters,
        selectedFilters = selectedFilters,
        searchFilters = searchFilters,
        isMultiselect = isMultiselect
    )
}
