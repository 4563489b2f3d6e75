/*
 * Wraps a single Team in a property named project and also extends ApiError.
 */
package ru.draroza.data.models.teams

import ru.draroza.data.models.errors.ApiError

data class TeamWrapper(
    val project : Team
) : ApiError()
