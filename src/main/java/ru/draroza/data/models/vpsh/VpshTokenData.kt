package ru.draroza.data.models.vpsh

import ru.draroza.data.models.errors.ApiError

/**
 * The token under the JSON key "token".
 */
data class VpshTokenData(
    val token: VpshToken
) : ApiError()
