/*
 * Fetches the unread message count from MainApi and hands any failure to AppErrorHandler, which
 * turns it into a UiError.
 */
package ru.draroza.data.sources.messenger.unreadMessagesCount

import io.reactivex.Single
import ru.draroza.data.models.chats.UnreadMessageCountData
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class UnreadMessagesCountSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler,
) : UnreadMessagesCountSource() {

    override fun fetch(key: String): Single<UnreadMessageCountData> {
        // fetchUnreadMessagesCount takes no arguments, so its UnreadMessageCountData reply is
        // returned unchanged whatever key is given.
        return service.fetchUnreadMessagesCount()
    }

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)

}
