/*
 * Implements AttachLinkSource by sending a report id and body to MainApi.attachPostToReport, and
 * turning failures into UiError through the injected AppErrorHandler.
 */
package ru.draroza.data.sources.reports.attachMedia.attachPost

import io.reactivex.Single

import retrofit2.Response

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.report.AttachReportLinkRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class AttachLinkSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : AttachLinkSource() {

    override fun fetch(key: AttachReportLinkRequest): Single<Response<Void>> {
        // The key is split into reportId and body, and the Single is returned as is; with Void
        // there is no body, so callers can read only status and headers.
        return service.attachPostToReport(key.reportId, key.body)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
