package ru.draroza.data.models.vk

/**
 * attachments come first, then the message, as wall.post takes them.
 */
data class VkWallPostRequest(
    val attachments: String,
    val message: String
)
