/*
 * Loads notifications through MainApi using fields of the request, and maps any failure to a
 * UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.notifications

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.notifications.Notifications
import ru.draroza.data.models.notifications.NotificationsRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class NotificationsSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler,
) : NotificationsSource() {

    override fun fetch(key: NotificationsRequest): Single<Notifications> {
        // Only the page and type fields of the request go to the API, and the Notifications reply
        // is returned unchanged.
        return service.fetchNotifications(key.page, key.type)
    }

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)

}
