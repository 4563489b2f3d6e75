/*
 * Nullable preview fields of a post, nested in SocialPost and VerifiedSocialPost.
 */
package ru.draroza.data.models.social

data class SocialMeta(
    val text: String?,
    val link: String?,
    val image: String?
)
