/*
 * Each competition trigger is backed by its own PublishSubject, so a needUpdate call reaches only
 * observers subscribed at that moment and nothing is replayed to later subscribers.
 */
package ru.draroza.data.receivers.competitions

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CompetitionsReceiverImpl : CompetitionsReceiver {

    private val updateStatusSubject = PublishSubject.create<Unit>()
    private val updateRequestsSubject = PublishSubject.create<Unit>()
    private val updateMyRequestsSubject = PublishSubject.create<Unit>()

    /**
     * The cast gives a plain Observable over the subject, so subscribers can listen but cannot
     * push signals; signals arrive only while these vars still wrap the subjects.
     */
    override var updateStatusTrigger: Observable<Unit> = updateStatusSubject.cast(Unit::class.java)
    override var updateRequestsTrigger: Observable<Unit> = updateRequestsSubject.cast(Unit::class.java)
    override var updateMyRequestsTrigger: Observable<Unit> = updateMyRequestsSubject.cast(Unit::class.java)

    override fun needUpdateStatus() {
        updateStatusSubject.onNext(Unit)
    }

    override fun needUpdateMyRequests() {
        updateMyRequestsSubject.onNext(Unit)
    }

    override fun needUpdateRequests() {
        updateRequestsSubject.onNext(Unit)
    }
}
