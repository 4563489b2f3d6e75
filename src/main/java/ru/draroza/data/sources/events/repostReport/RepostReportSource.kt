/*
 * Declares the source type that turns a RepostReportRequest key into a RepostReportResponse.
 */
package ru.draroza.data.sources.events.repostReport

import ru.draroza.data.models.social.RepostReportRequest
import ru.draroza.data.models.social.RepostReportResponse
import ru.draroza.data.network.core.ReactiveSource

abstract class RepostReportSource : ReactiveSource<RepostReportResponse, RepostReportRequest>()
