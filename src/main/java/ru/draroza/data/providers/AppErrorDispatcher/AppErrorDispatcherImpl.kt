/*
 * Holds application errors in a BehaviorRelay so each new subscriber first gets the latest real
 * error, then every later one.
 */
package ru.draroza.data.providers.AppErrorDispatcher

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

class AppErrorDispatcherImpl : AppErrorDispatcher {

    private val errorEvents: Relay<Throwable> = BehaviorRelay.createDefault<Throwable>(NotInit).toSerialized()

    override val errorEventsObservable: Observable<Throwable>
        get() = errorEvents.hide()
                .filter { it != NotInit }
                .distinctUntilChanged()

    override fun accept(throwable: Throwable) {
        errorEvents.accept(throwable)
    }
}
