/*
 * Declares a reactive source that takes a DeleteVideosRequest and yields a bodyless Retrofit
 * Response.
 */
package ru.draroza.data.sources.reports.deleteAttachments.deleteVideos

import retrofit2.Response

import ru.draroza.data.models.report.DeleteVideosRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class DeleteReportVideosSource : ReactiveSource<Response<Void>, DeleteVideosRequest>()
