package ru.draroza.data.models.vk

/**
 * fields: comma-separated profile fields for users.get.
 */
data class VkUsersRequest(
    val fields: String
)
