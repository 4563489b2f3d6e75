/*
 * Contract for checking reposting permission, which takes no input, and for binding a VK account
 * to the profile, which yields a bodiless Retrofit Response.
 */
package ru.draroza.data.repositories.social

import io.reactivex.Observable
import retrofit2.Response
import ru.draroza.data.models.social.RepostingPermissionsData
import ru.draroza.data.models.social.VkBindingRequest
import ru.draroza.data.network.core.ReactiveData

interface SocialRepository {

    fun checkRepostingPermission(): Observable<ReactiveData<RepostingPermissionsData>>
    fun bindVkToProfile(request: VkBindingRequest): Observable<ReactiveData<Response<Void>>>
}
