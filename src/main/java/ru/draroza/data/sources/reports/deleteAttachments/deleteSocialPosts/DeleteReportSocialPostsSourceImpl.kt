/*
 * Implements DeleteReportSocialPostsSource by handing the whole request to
 * MainApi.deletePostsFromReport and converting failures into UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.reports.deleteAttachments.deleteSocialPosts

import io.reactivex.Single

import retrofit2.Response

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.social.DeleteSocialPostsRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class DeleteReportSocialPostsSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : DeleteReportSocialPostsSource() {

    override fun fetch(key: DeleteSocialPostsRequest): Single<Response<Void>> {
        // The key is forwarded unchanged, and with a Void response a caller can judge the outcome
        // only from the status code.
        return service.deletePostsFromReport(key)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
