package ru.draroza.mvi.base

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.EventsHolder
import ru.draroza.mvi.entities.Action
import ru.draroza.mvi.entities.Event
import ru.draroza.mvi.entities.NavigationCommand
import ru.draroza.mvi.entities.State
import ru.draroza.mvi.entities.Store

/**
 * Wires its store on creation, so subclasses may dispatch from init. Store events go to the
 * eventsHolder, navigation commands to handle.
 */
abstract class BaseViewModel<S : State, A : Action, E : Event, NC : NavigationCommand>(
    private val store: Store<S, A, E, NC>
) : ViewModel() {

    val eventsHolder = EventsHolder<S, E>()

    val statesObservable: Observable<S> get() = store.statesObservable

    private val storeDisposable = store.bind(Consumer { eventsHolder.handle(it) }, Consumer { handle(it) })

    fun dispatch(action: A) = store.dispatch(action)

    /**
     * Returns true when the back press was consumed.
     */
    open fun back(): Boolean = false

    open fun handle(navigationCommand: NC) {}

    override fun onCleared() {
        storeDisposable.dispose()
    }
}
