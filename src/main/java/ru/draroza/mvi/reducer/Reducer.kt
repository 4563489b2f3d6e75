/*
 * Contract for computing the next state from an action and the current state.
 */
package ru.draroza.mvi.reducer

import ru.draroza.mvi.entities.Action
import ru.draroza.mvi.entities.State

interface Reducer<S : State, A : Action> {

    fun reduce(action: A, state: S): S
}
