/*
 * Each needUpdateFriends call emits Unit through a PublishSubject to current subscribers of
 * updatedTrigger; earlier calls are not replayed.
 */
package ru.draroza.data.receivers.friends

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FriendsReceiverImpl : FriendsReceiver {

    private val updatedSubject = PublishSubject.create<Unit>()

    override var updatedTrigger: Observable<Unit> = updatedSubject.cast(Unit::class.java)

    override fun needUpdateFriends() {
        updatedSubject.onNext(Unit)
    }
}
