/*
 * Declares VK user lookup and wall posting, each returning an Observable of ReactiveData-wrapped
 * VkResponse values that emit once a caller subscribes.
 */
package ru.draroza.data.repositories.vk

import io.reactivex.Observable
import ru.draroza.data.models.vk.PostIdData
import ru.draroza.data.models.vk.VkResponse
import ru.draroza.data.models.vk.VkUser
import ru.draroza.data.models.vk.VkUsersRequest
import ru.draroza.data.models.vk.VkWallPostRequest
import ru.draroza.data.network.core.ReactiveData

interface VkRepository {
    fun getUsers(request: VkUsersRequest): Observable<ReactiveData<VkResponse<List<VkUser>>>>

    fun postOnWall(request: VkWallPostRequest): Observable<ReactiveData<VkResponse<PostIdData>>>
}
