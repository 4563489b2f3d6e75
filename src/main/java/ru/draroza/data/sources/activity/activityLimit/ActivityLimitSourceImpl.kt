/*
 * Loads the user's activity limit from MainApi as a Single and turns any failure handed to
 * processError into a UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.activity.activityLimit

import io.reactivex.Single
import ru.draroza.data.models.activity.UserActivityLimit
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class ActivityLimitSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : ActivityLimitSource() {

    /**
     * The Unit key carries nothing, so the request takes no arguments.
     */
    override fun fetch(key: Unit): Single<UserActivityLimit> {
        return service.fetchActivityLimit()
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
