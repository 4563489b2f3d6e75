/*
 * Models a four-way status (none, in progress, success, error) as singleton objects.
 */
package ru.draroza.data.models.base

sealed class ActiveState {
    data object None : ActiveState()
    data object InProgress : ActiveState()
    data object Success : ActiveState()
    data object Error : ActiveState()
}
