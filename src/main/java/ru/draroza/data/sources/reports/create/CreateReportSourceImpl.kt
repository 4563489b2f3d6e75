/*
 * Implements CreateReportSource by calling MainApi.createReport with the event id and report data
 * from the key, and delegating error mapping to AppErrorHandler.
 */
package ru.draroza.data.sources.reports.create

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.media.IdData
import ru.draroza.data.models.report.CreateReportRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class CreateReportSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : CreateReportSource() {

    override fun fetch(key: CreateReportRequest): Single<IdData> {
        // The eventId and data fields go as separate arguments; the returned IdData carries what
        // the API sends back for the new report.
        return service.createReport(key.eventId, key.data)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
