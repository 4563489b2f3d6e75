/*
 * Implements VkRepository by handing each request to the matching source's observe call. The
 * source's work is subscribed on the provider's ioScheduler, and results reach subscribers on its
 * uiScheduler.
 */
package ru.draroza.data.repositories.vk

import io.reactivex.Observable
import ru.draroza.data.models.vk.PostIdData
import ru.draroza.data.models.vk.VkResponse
import ru.draroza.data.models.vk.VkUser
import ru.draroza.data.models.vk.VkUsersRequest
import ru.draroza.data.models.vk.VkWallPostRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.vk.users.VkUsersSource
import ru.draroza.data.sources.vk.wallPost.VkWallPostSource
import ru.draroza.mvi.SchedulersProvider

internal class VkRepositoryImpl(
    private val vkUsersSource: VkUsersSource,
    private val vkWallPostSource: VkWallPostSource,
    private val schedulersProvider: SchedulersProvider
) : VkRepository {
    /**
     * observeOn comes last, so every emission and terminal event after this method is delivered on
     * the uiScheduler, whatever thread the source uses.
     */
    override fun getUsers(request: VkUsersRequest): Observable<ReactiveData<VkResponse<List<VkUser>>>> =
        vkUsersSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    override fun postOnWall(request: VkWallPostRequest): Observable<ReactiveData<VkResponse<PostIdData>>> =
        vkWallPostSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
}
