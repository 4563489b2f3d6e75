package ru.draroza.data.models.media

import ru.draroza.data.models.errors.ApiError

/**
 * Only the id of a created or found object (chat, report, uploaded media).
 */
data class IdData(
    val id: Int
) : ApiError()
