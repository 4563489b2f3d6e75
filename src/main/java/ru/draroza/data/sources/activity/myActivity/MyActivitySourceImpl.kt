/*
 * Fetches MyActivity from MainApi for the request's userId together with its from and to values,
 * and maps errors to UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.activity.myActivity

import io.reactivex.Single
import ru.draroza.data.models.activity.MyActivity
import ru.draroza.data.models.activity.MyActivityRequest
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class MyActivitySourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : MyActivitySource() {

    /**
     * orEmpty replaces a null from or to with an empty value, so the API call never receives null
     * for either of them.
     */
    override fun fetch(key: MyActivityRequest): Single<MyActivity> =
        service.fetchMyActivity(key.userId, key.from.orEmpty(), key.to.orEmpty())

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
