/*
 * Declares VK API methods as Retrofit calls that return VkResponse-wrapped results. Every call
 * sends the version constant as v by default.
 */
package ru.draroza.data.network.api

import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Query
import ru.draroza.data.models.vk.PostIdData
import ru.draroza.data.models.vk.VkResponse
import ru.draroza.data.models.vk.VkUser

/**
 * Private to this file and used only as the default for each method's v parameter.
 */
private const val API_VERSION = "5.199"

interface VkApi {

    @POST("users.get")
    fun getUsers(
        @Query("fields") fields: String,
        @Query("v") v: String = API_VERSION
    ): Single<VkResponse<List<VkUser>>>

    /**
     * message and attachments travel as query parameters on the POST URL, and the response wraps
     * the new post's PostIdData.
     */
    @POST("wall.post")
    fun postOnWall(
        @Query("attachments") attachments: String,
        @Query("message") message: String,
        @Query("v") v: String = API_VERSION
    ): Single<VkResponse<PostIdData>>

}
