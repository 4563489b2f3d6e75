/*
 * Verified-post response that carries only its meta preview and also extends ApiError.
 */
package ru.draroza.data.models.social

import ru.draroza.data.models.errors.ApiError

data class VerifiedSocialPost(
    val meta: SocialMeta
) : ApiError()
