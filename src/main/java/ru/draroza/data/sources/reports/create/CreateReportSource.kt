/*
 * Declares a reactive source that creates a report from CreateReportRequest and yields IdData.
 */
package ru.draroza.data.sources.reports.create

import ru.draroza.data.models.media.IdData
import ru.draroza.data.models.report.CreateReportRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class CreateReportSource : ReactiveSource<IdData, CreateReportRequest>()
