/*
 * Buffers events while no view is attached and replays them in arrival order on attach.
 */
package ru.draroza.mvi

import java.util.LinkedList
import ru.draroza.mvi.base.MviView
import ru.draroza.mvi.entities.Event
import ru.draroza.mvi.entities.State

class EventsHolder<S : State, E : Event> {

    private var view: MviView<S, E>? = null

    private val pendingEvents = LinkedList<E>()

    /**
     * Passing null only detaches and keeps the queue.
     */
    fun attachView(view: MviView<S, E>?) {
        if (view != null) {
            while (pendingEvents.isNotEmpty()) {
                view.handle(pendingEvents.poll()!!)
            }
        }
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun handle(event: E) {
        // Without a view, events whose isHoldable() is false are dropped.
        view?.handle(event) ?: event.takeIf { it.isHoldable() }?.let { pendingEvents.add(it) }
    }

}
