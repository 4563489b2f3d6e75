package ru.draroza.data.models.vk

import com.google.gson.annotations.SerializedName

/**
 * A users.get entry; birthday is VK's bdate string as sent.
 */
data class VkUser(
    val id: Int,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("bdate")
    val birthday: String
)
