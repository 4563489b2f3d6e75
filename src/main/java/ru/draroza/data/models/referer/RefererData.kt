package ru.draroza.data.models.referer

import ru.draroza.data.models.errors.ApiError

/**
 * referer is null when no user has the code.
 */
data class RefererData(
    val referer: Referer?
) : ApiError()
