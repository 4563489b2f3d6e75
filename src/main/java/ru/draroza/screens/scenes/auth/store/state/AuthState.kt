/*
 * Holds the auth screen state, which starts as ActiveState.InProgress by default.
 */
package ru.draroza.screens.scenes.auth.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State

data class AuthState(
    val active: ActiveState = ActiveState.InProgress,
) : State
