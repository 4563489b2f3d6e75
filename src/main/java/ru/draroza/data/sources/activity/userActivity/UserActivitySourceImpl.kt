/*
 * Loads UserActivityData from MainApi as a Single for the ids in a UserActivityRequest, and any
 * error passed to processError becomes a UiError via AppErrorHandler.
 */
package ru.draroza.data.sources.activity.userActivity

import io.reactivex.Single
import ru.draroza.data.models.activity.UserActivityData
import ru.draroza.data.models.activity.UserActivityRequest
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class UserActivitySourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : UserActivitySource() {

    /**
     * Only userIds is read from the request, and all of its ids go to the API in a single call.
     */
    override fun fetch(key: UserActivityRequest): Single<UserActivityData> {
        return service.fetchUserActivity(key.userIds)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
