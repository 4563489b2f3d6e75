/*
 * Implements the social contract by handing each call to its own source, subscribing on the
 * ioScheduler and delivering results on the uiScheduler. It keeps no state.
 */
package ru.draroza.data.repositories.social

import io.reactivex.Observable
import retrofit2.Response
import ru.draroza.data.models.social.RepostingPermissionsData
import ru.draroza.data.models.social.VkBindingRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.social.repostingPermission.RepostingPermissionSource
import ru.draroza.data.sources.social.vkBinding.VkBindingSource
import ru.draroza.mvi.SchedulersProvider

class SocialRepositoryImpl(
    private val repostingPermissionSource: RepostingPermissionSource,
    private val vkBindingSource: VkBindingSource,
    private val schedulersProvider: SchedulersProvider
) : SocialRepository {

    override fun checkRepostingPermission(): Observable<ReactiveData<RepostingPermissionsData>> {
        // The permission source takes Unit as its argument because the check has no parameters.
        return repostingPermissionSource.observe(Unit)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun bindVkToProfile(request: VkBindingRequest): Observable<ReactiveData<Response<Void>>> {
        // The Response<Void> is passed on exactly as the source emits it, so its status code is
        // not checked here.
        return vkBindingSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }
}
