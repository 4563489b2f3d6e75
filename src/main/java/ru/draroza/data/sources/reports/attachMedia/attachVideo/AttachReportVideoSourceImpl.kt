/*
 * Implements AttachReportVideoSource by forwarding a report id and body to
 * MainApi.attachVideoToReport and mapping errors to UiError with AppErrorHandler.
 */
package ru.draroza.data.sources.reports.attachMedia.attachVideo

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.media.VideoWrapper
import ru.draroza.data.models.report.AttachMediaToReportRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class AttachReportVideoSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : AttachReportVideoSource() {

    override fun fetch(key: AttachMediaToReportRequest): Single<VideoWrapper> {
        // Unlike the link and delete sources, this returns a parsed VideoWrapper rather than a
        // bare Response, so callers get data about the attached video back.
        return service.attachVideoToReport(key.reportId, key.body)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
