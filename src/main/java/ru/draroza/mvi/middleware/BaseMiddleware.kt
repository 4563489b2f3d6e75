/*
 * Abstract middleware base whose only addition is a final toString, so subclasses keep the
 * inherited representation and cannot override it.
 */
package ru.draroza.mvi.middleware

import ru.draroza.mvi.entities.Action
import ru.draroza.mvi.entities.Event
import ru.draroza.mvi.entities.NavigationCommand
import ru.draroza.mvi.entities.State

abstract class BaseMiddleware<S : State, A : Action, E : Event, NC : NavigationCommand> : Middleware<S, A, E, NC> {

    final override fun toString(): String = super.toString()
}
