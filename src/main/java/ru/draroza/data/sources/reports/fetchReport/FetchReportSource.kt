/*
 * Fixes a ReactiveSource to produce a ReportWrapper from an Int key.
 */
package ru.draroza.data.sources.reports.fetchReport

import ru.draroza.data.models.report.ReportWrapper
import ru.draroza.data.network.core.ReactiveSource

abstract class FetchReportSource : ReactiveSource<ReportWrapper, Int>()
