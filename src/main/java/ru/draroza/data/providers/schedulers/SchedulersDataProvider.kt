/*
 * Supplies the RxJava schedulers and reusable transformers that run upstream work on the shared io
 * pool and deliver results on the Android main thread. All four transformers apply the same pair
 * of steps, one for each RxJava stream type.
 */
package ru.draroza.data.providers.schedulers

import io.reactivex.CompletableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.draroza.mvi.SchedulersProvider

class SchedulersDataProvider : SchedulersProvider {

    override val ioScheduler: Scheduler = Schedulers.io()

    override val uiScheduler: Scheduler = AndroidSchedulers.mainThread()

    override fun <U> applySchedulersObservable(): ObservableTransformer<U, U> {
        // subscribeOn moves the subscription and source work to the io pool wherever it sits in
        // the chain, while observeOn switches only later emissions, so everything downstream of
        // this transformer runs on the main thread.
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
        }
    }

    override fun <U> applySchedulersSingle(): SingleTransformer<U, U> {
        return SingleTransformer { upstream ->
            upstream.subscribeOn(ioScheduler).observeOn(uiScheduler)
        }
    }

    override fun <U> applySchedulersMaybe(): MaybeTransformer<U, U> {
        return MaybeTransformer { upstream ->
            upstream.subscribeOn(ioScheduler).observeOn(uiScheduler)
        }
    }

    /**
     * A Completable emits no items, so only completion or error is delivered on the main thread.
     */
    override fun applySchedulersCompletable(): CompletableTransformer {
        return CompletableTransformer { upstream ->
            upstream.subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
        }
    }
}
