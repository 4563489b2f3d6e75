/*
 * Fixes a ReactiveSource to turn an UpdateReportRequest into an UpdateReportResponse, so the
 * request itself is the key.
 */
package ru.draroza.data.sources.reports.update

import ru.draroza.data.models.report.UpdateReportRequest
import ru.draroza.data.models.report.UpdateReportResponse
import ru.draroza.data.network.core.ReactiveSource

abstract class UpdateReportSource : ReactiveSource<UpdateReportResponse, UpdateReportRequest>()
