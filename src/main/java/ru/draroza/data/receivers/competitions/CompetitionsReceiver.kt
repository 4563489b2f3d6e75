/*
 * Declares three independent update signals for competition data, each fired by its matching
 * needUpdate call.
 */
package ru.draroza.data.receivers.competitions

import io.reactivex.Observable

interface CompetitionsReceiver {
    var updateStatusTrigger: Observable<Unit>

    var updateRequestsTrigger: Observable<Unit>

    var updateMyRequestsTrigger: Observable<Unit>

    fun needUpdateStatus()

    fun needUpdateRequests()

    fun needUpdateMyRequests()
}
