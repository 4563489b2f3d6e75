/*
 * Publishes application errors as an Rx stream and accepts new ones.
 */
package ru.draroza.data.providers.AppErrorDispatcher

import io.reactivex.Observable

interface AppErrorDispatcher {
    val errorEventsObservable: Observable<Throwable>
    fun accept(throwable: Throwable)
}
