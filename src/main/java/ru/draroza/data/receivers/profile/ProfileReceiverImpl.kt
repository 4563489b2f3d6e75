/*
 * Two PublishSubjects pass a received User and a fetch request to whoever is subscribed at the
 * moment of emission.
 */
package ru.draroza.data.receivers.profile

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.draroza.data.models.user.User

class ProfileReceiverImpl : ProfileReceiver {

    private val updatedSubject = PublishSubject.create<User>()
    /**
     * If this var is given another Observable, that value no longer gets what onReceiveProfile
     * emits into updatedSubject.
     */
    override var updatedTrigger: Observable<User> = updatedSubject.cast(User::class.java)
    override fun onReceiveProfile(user: User) = updatedSubject.onNext(user)

    private val fetchingSubject = PublishSubject.create<Unit>()
    override var fetchingTrigger: Observable<Unit> = fetchingSubject.cast(Unit::class.java)
    override fun needReceiveProfile() = fetchingSubject.onNext(Unit)

}
