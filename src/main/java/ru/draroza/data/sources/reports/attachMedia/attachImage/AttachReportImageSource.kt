/*
 * Declares a reactive source type that maps an AttachMediaToReportRequest to the ImageId of the
 * attached image.
 */
package ru.draroza.data.sources.reports.attachMedia.attachImage

import ru.draroza.data.models.media.ImageId
import ru.draroza.data.models.report.AttachMediaToReportRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class AttachReportImageSource : ReactiveSource<ImageId, AttachMediaToReportRequest>()
