/*
 * Declares a single refresh signal telling subscribers that friend data needs reloading.
 */
package ru.draroza.data.receivers.friends

import io.reactivex.Observable

interface FriendsReceiver {
    var updatedTrigger: Observable<Unit>

    fun needUpdateFriends()
}
