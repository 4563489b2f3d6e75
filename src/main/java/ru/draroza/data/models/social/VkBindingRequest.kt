/*
 * Carries a VK access token, the VK profile fields and vkId, with all keys under their Kotlin
 * names.
 */
package ru.draroza.data.models.social

data class VkBindingRequest(
    val accessToken: String,
    val firstName: String,
    val lastName: String,
    val photoUrl: String,
    val bdate: String,
    val vkId: Int
)
