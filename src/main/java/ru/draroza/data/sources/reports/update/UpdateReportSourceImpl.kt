/*
 * Sends a report update through MainApi by splitting the UpdateReportRequest into a report id and
 * its data, and maps failures to a UiError with AppErrorHandler.
 */
package ru.draroza.data.sources.reports.update

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.report.UpdateReportRequest
import ru.draroza.data.models.report.UpdateReportResponse
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class UpdateReportSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : UpdateReportSource() {

    /**
     * Although named fetch, this performs the update.
     */
    override fun fetch(key: UpdateReportRequest): Single<UpdateReportResponse> {
        // The id picks the report to change and data is the new content.
        return service.update(key.reportId, key.data)
    }

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
