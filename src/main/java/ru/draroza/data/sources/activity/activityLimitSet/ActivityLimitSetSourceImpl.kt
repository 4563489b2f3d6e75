/*
 * Sends an Int to MainApi.setActivityLimit and returns the resulting MyActivityLimit as a Single,
 * while processError maps failures to UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.activity.activityLimitSet

import io.reactivex.Single
import ru.draroza.data.models.activity.MyActivityLimit
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class ActivityLimitSetSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : ActivityLimitSetSource() {

    /**
     * The key is forwarded unchanged, with no range check here.
     */
    override fun fetch(key: Int): Single<MyActivityLimit> {
        return service.setActivityLimit(key)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
