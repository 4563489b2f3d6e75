/*
 * Models the three states of loaded data: in progress, a value, or a UiError.
 */
package ru.draroza.data.network.core

import ru.draroza.data.models.errors.UiError

sealed class ReactiveData<out Data> {
    data object Loading : ReactiveData<Nothing>()
    data class Actual<out Data>(val data: Data) : ReactiveData<Data>()
    data class Unavailable(val error: UiError) : ReactiveData<Nothing>()
}
