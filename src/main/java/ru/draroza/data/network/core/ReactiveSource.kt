/*
 * Turns a keyed Single fetch into a stream of ReactiveData states. observe keeps only the relay
 * keys equal to its own key and can start with that key. For each key, switchMap drops any running
 * fetch and emits Loading, then Actual, or Unavailable with processError's UiError.
 */
package ru.draroza.data.network.core

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Single
import ru.draroza.data.models.errors.UiError

abstract class ReactiveSource<Data : Any, Key : Any> {
    private val invalidationRequests: Relay<Key> = PublishRelay.create<Key>().toSerialized()

    fun observe(filterKey: Key, initiateFetch: Boolean = true): Observable<ReactiveData<Data>> = invalidationRequests
            .filter { it == filterKey }
            .run {
                if (initiateFetch) {
                    // With initiateFetch false, nothing loads until a matching key arrives on the
                    // relay.
                    startWith(filterKey)
                } else {
                    this
                }
            }
            .fetch()

    private fun Observable<Key>.fetch(): Observable<ReactiveData<Data>> = switchMap { key ->
        fetch(key).map<ReactiveData<Data>> { data -> ReactiveData.Actual(data) }
                .onErrorReturn { error -> ReactiveData.Unavailable(processError(error)) }
                .toObservable()
                .startWith(ReactiveData.Loading)
    }

    abstract fun fetch(key: Key): Single<Data>
    abstract fun processError(error: Throwable): UiError
}
