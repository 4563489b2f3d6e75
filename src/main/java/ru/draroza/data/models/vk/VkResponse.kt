package ru.draroza.data.models.vk

import com.google.gson.annotations.SerializedName

/**
 * VK API envelope: the result under "response", or an error under "error".
 */
data class VkResponse<T>(
    val response: T,
    val error: Error?
) {
    data class Error(
        @SerializedName("error_msg")
        val errorMessage: String
    )
}
