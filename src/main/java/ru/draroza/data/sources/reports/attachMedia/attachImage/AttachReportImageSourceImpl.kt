/*
 * Attaches an image to a report through MainApi and yields its ImageId. Failures are turned into
 * UiError by AppErrorHandler.
 */
package ru.draroza.data.sources.reports.attachMedia.attachImage

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.media.ImageId
import ru.draroza.data.models.report.AttachMediaToReportRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class AttachReportImageSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : AttachReportImageSource() {

    override fun fetch(key: AttachMediaToReportRequest): Single<ImageId> {
        // Passes reportId and body from the request, in that order, to attachImageToReport.
        return service.attachImageToReport(key.reportId, key.body)
    }

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
