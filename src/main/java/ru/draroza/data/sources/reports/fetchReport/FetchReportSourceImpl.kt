/*
 * Loads a report by its Int key through MainApi and turns any failure into a UiError with the
 * shared AppErrorHandler.
 */
package ru.draroza.data.sources.reports.fetchReport

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.report.ReportWrapper
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class FetchReportSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : FetchReportSource() {

    /**
     * The key goes to MainApi unchanged; no checks happen here.
     */
    override fun fetch(key: Int): Single<ReportWrapper> = service.fetchReport(key)

    /**
     * Every error goes to the handler; nothing is retried here.
     */
    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
