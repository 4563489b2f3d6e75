/*
 * Contract for a view that draws full states and reacts to one-off events.
 */
package ru.draroza.mvi.base

import ru.draroza.mvi.entities.Event
import ru.draroza.mvi.entities.State

interface MviView<S : State, in E : Event> {

    fun render(state: S)

    fun handle(event: E)

}
