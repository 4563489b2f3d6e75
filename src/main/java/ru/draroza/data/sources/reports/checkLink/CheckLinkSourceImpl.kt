/*
 * Implements CheckLinkSource by handing the whole request to MainApi.checkSocialPost and
 * converting any Throwable into UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.reports.checkLink

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.report.CheckSocialLinkRequest
import ru.draroza.data.models.social.VerifiedSocialPost
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class CheckLinkSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : CheckLinkSource() {

    override fun fetch(key: CheckSocialLinkRequest): Single<VerifiedSocialPost> {
        // The key is passed unchanged, not split into fields, so every field of
        // CheckSocialLinkRequest reaches the API call.
        return service.checkSocialPost(key)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
