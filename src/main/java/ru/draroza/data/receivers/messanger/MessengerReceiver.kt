/*
 * Declares two payload-free Unit streams for unread counts and chats, each beside a request
 * method.
 */
package ru.draroza.data.receivers.messanger

import io.reactivex.Observable

interface MessengerReceiver {

    val newUnreadMessagesCountTrigger: Observable<Unit>
    fun needReceiveUnreadMessagesCount()

    val newChatsTrigger: Observable<Unit>
    fun needReceiveChats()

}
