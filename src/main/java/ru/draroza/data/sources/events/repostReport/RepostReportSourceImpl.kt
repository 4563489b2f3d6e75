/*
 * Implements RepostReportSource by passing the request's eventId and data to
 * MainApi.sendRepostReport and mapping failures to UiError via AppErrorHandler.
 */
package ru.draroza.data.sources.events.repostReport

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.social.RepostReportRequest
import ru.draroza.data.models.social.RepostReportResponse
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class RepostReportSourceImpl(private val service: MainApi,
                             private val errorHandler: AppErrorHandler) : RepostReportSource() {

    /**
     * Only eventId and data leave the request, as separate arguments, in that order.
     */
    override fun fetch(key: RepostReportRequest): Single<RepostReportResponse> =
            service.sendRepostReport(key.eventId, key.data)

    override fun processError(error: Throwable): UiError =
            errorHandler.handle(error)
}
