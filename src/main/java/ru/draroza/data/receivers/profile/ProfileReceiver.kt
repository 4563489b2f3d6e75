/*
 * Pairs a User update stream and a Unit fetch-request stream with the methods that feed them.
 */
package ru.draroza.data.receivers.profile

import io.reactivex.Observable
import ru.draroza.data.models.user.User

interface ProfileReceiver {

    var updatedTrigger: Observable<User>
    fun onReceiveProfile(user: User)

    var fetchingTrigger: Observable<Unit>
    fun needReceiveProfile()

}
