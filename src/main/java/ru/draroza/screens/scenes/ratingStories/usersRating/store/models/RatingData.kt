/*
 * Turns ranked users, team members and ranked teams into one rating row type, so a single list can
 * show all three. Each companion factory replaces missing source values with defaults: 0 for ids,
 * rates and places, and an empty string for text. place is a var and can be reassigned after a row
 * is built.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.store.models

import ru.draroza.data.models.ratings.RatingUser
import ru.draroza.data.models.teams.RatingTeam
import ru.draroza.data.models.teams.TeamMember

data class RatingData(
    val id: Int,
    val name: String,
    val coverUrl: String,
    val rate: Int,
    var place: Int,
    val status: String = ""
) {
    companion object {
        /**
         * status uses the profile's status first, then the user's own status, then an empty
         * string; place is copied as is, whereas fromTeamMember turns a missing place into 0.
         */
        fun fromRatingUser(data: RatingUser) = RatingData(
            id = data.id ?: 0,
            name = data.profile.fullName.orEmpty(),
            coverUrl = data.profile.avatar.orEmpty(),
            status = data.profile.status ?: data.status.orEmpty(),
            rate = data.rate?.toInt() ?: 0,
            place = data.place
        )

        fun fromTeamMember(data: TeamMember) = RatingData(
            id = data.userId,
            name = data.fullName.orEmpty(),
            coverUrl = data.avatar.orEmpty(),
            status = data.status.orEmpty(),
            rate = data.rate?.toInt() ?: 0,
            place = data.place ?: 0
        )

        /**
         * No status is passed, so team rows keep the default empty string.
         */
        fun fromRatingTeam(data: RatingTeam) = RatingData(
            id = data.id ?: 0,
            name = data.title.orEmpty(),
            coverUrl = data.cover.orEmpty(),
            rate = data.rate?.toInt() ?: 0,
            place = data.place
        )
    }
}
