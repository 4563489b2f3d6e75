/*
 * Reducer that ignores every action and returns the given state unchanged, with reduce final.
 */
package ru.draroza.mvi.reducer

import ru.draroza.mvi.entities.Action
import ru.draroza.mvi.entities.State

open class SimpleReducer<S : State, A : Action> : Reducer<S, A> {

    final override fun reduce(action: A, state: S): S = state
}
