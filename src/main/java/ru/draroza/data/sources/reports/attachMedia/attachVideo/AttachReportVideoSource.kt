/*
 * Declares a reactive source keyed by AttachMediaToReportRequest whose single result is a
 * VideoWrapper.
 */
package ru.draroza.data.sources.reports.attachMedia.attachVideo

import ru.draroza.data.models.media.VideoWrapper
import ru.draroza.data.models.report.AttachMediaToReportRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class AttachReportVideoSource : ReactiveSource<VideoWrapper, AttachMediaToReportRequest>()
