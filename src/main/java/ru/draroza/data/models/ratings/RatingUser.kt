/*
 * One row of a user rating: place, rate and status alongside the user's profile.
 */
package ru.draroza.data.models.ratings

import ru.draroza.data.models.events.Meta
import ru.draroza.data.models.profile.Profile

data class RatingUser(
    val id: Int?,
    val rate: Float?,
    val status: String?,
    val place: Int,
    val meta: Meta?,
    val profile: Profile,
)
