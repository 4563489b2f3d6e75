/*
 * Contract for a middleware. bind receives the state and action streams, plus consumers that
 * accept events and navigation commands, and returns a stream of further actions.
 */
package ru.draroza.mvi.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import ru.draroza.mvi.entities.Action
import ru.draroza.mvi.entities.Event
import ru.draroza.mvi.entities.NavigationCommand
import ru.draroza.mvi.entities.State

interface Middleware<S : State, A : Action, E : Event, NC : NavigationCommand> {
    fun bind(
        states: Observable<S>,
        actions: Observable<A>,
        events: Consumer<E>,
        navigationCommands: Consumer<NC>
    ): Observable<out A>
}
