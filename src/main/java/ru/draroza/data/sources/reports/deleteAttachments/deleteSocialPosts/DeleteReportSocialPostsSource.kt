/*
 * Declares a reactive source that takes a DeleteSocialPostsRequest and yields a bodyless Retrofit
 * Response.
 */
package ru.draroza.data.sources.reports.deleteAttachments.deleteSocialPosts

import retrofit2.Response

import ru.draroza.data.models.social.DeleteSocialPostsRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class DeleteReportSocialPostsSource : ReactiveSource<Response<Void>, DeleteSocialPostsRequest>()
