/*
 * Fills in the reposting permission source by passing fetch to the MainApi permission check and
 * processError to AppErrorHandler. Both collaborators come in through the constructor, and the
 * Unit key carries nothing, so every fetch makes the same call.
 */
package ru.draroza.data.sources.social.repostingPermission

import io.reactivex.Single

import kotlin.Unit

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.social.RepostingPermissionsData
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class RepostingPermissionSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) :
    RepostingPermissionSource() {
    override fun fetch(key: Unit): Single<RepostingPermissionsData> = service.checkRepostingPermission()
    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
