/*
 * Declares a reactive source keyed by AttachReportLinkRequest whose result is a bodyless Retrofit
 * Response.
 */
package ru.draroza.data.sources.reports.attachMedia.attachPost

import retrofit2.Response

import ru.draroza.data.models.report.AttachReportLinkRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class AttachLinkSource : ReactiveSource<Response<Void>, AttachReportLinkRequest>()
