/*
 * Implements DeleteReportVideosSource by passing the whole request to
 * MainApi.deleteVideosFromReport and mapping errors to UiError with the injected AppErrorHandler.
 */
package ru.draroza.data.sources.reports.deleteAttachments.deleteVideos

import io.reactivex.Single

import retrofit2.Response

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.report.DeleteVideosRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class DeleteReportVideosSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : DeleteReportVideosSource() {

    override fun fetch(key: DeleteVideosRequest): Single<Response<Void>> {
        // The request object is sent as is, as in the image and social-post deletions, and the
        // Void response has no body to parse.
        return service.deleteVideosFromReport(key)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
