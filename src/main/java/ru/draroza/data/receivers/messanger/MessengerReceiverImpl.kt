/*
 * Each need call pushes Unit into its own PublishSubject, so only observers already subscribed get
 * it, and earlier signals are not replayed.
 */
package ru.draroza.data.receivers.messanger

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MessengerReceiverImpl : MessengerReceiver {

    private val newUnreadMessagesCountSubject = PublishSubject.create<Unit>()
    /**
     * The cast wraps the subject, so holders of the trigger cannot call onNext on it.
     */
    override val newUnreadMessagesCountTrigger: Observable<Unit> = newUnreadMessagesCountSubject.cast(Unit::class.java)
    override fun needReceiveUnreadMessagesCount() = newUnreadMessagesCountSubject.onNext(Unit)

    private val newChatsSubject = PublishSubject.create<Unit>()
    override val newChatsTrigger: Observable<Unit> = newChatsSubject.cast(Unit::class.java)
    override fun needReceiveChats() = newChatsSubject.onNext(Unit)
}
