/*
 * Abstracts the UI and IO Rx schedulers and gives transformers that apply them to each stream
 * type.
 */
package ru.draroza.mvi

import io.reactivex.CompletableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer

interface SchedulersProvider {
    /**
     * Provides a ui scheduler
     */
    val uiScheduler: Scheduler

    /**
     * Provides an io scheduler
     */
    val ioScheduler: Scheduler

    /**
     * Used with compose(); which scheduler goes where is up to the implementation.
     */
    fun <U> applySchedulersObservable(): ObservableTransformer<U, U>

    fun <U> applySchedulersMaybe(): MaybeTransformer<U, U>

    fun <U> applySchedulersSingle(): SingleTransformer<U, U>

    fun applySchedulersCompletable(): CompletableTransformer
}
