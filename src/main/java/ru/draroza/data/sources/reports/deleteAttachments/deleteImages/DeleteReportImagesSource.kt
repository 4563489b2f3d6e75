/*
 * Declares a reactive source that takes a DeleteImagesRequest and yields a bodyless Retrofit
 * Response.
 */
package ru.draroza.data.sources.reports.deleteAttachments.deleteImages

import retrofit2.Response

import ru.draroza.data.models.report.DeleteImagesRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class DeleteReportImagesSource : ReactiveSource<Response<Void>, DeleteImagesRequest>()
