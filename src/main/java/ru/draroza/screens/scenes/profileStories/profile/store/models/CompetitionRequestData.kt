/*
 * Flattens a competition request and its user into one row state, copying the request's status and
 * id and the user's avatar, name, place, rate and id.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.models

import ru.draroza.data.models.competitions.CompetitionRequest
import ru.draroza.data.models.competitions.CompetitionStatusType
import ru.draroza.data.models.competitions.CompetitionUser

data class CompetitionRequestData(
    val status: CompetitionStatusType?,
    val userAvatar: String?,
    val userName: String,
    val requestId: Int,
    val userPlace: Int,
    val userRate: Int,
    val userId: Int,
    val isMy: Boolean
) {
    companion object {
        /**
         * isMy defaults to false, so callers must pass true for the current user's own request.
         */
        fun create(request: CompetitionRequest, user: CompetitionUser, isMy: Boolean = false): CompetitionRequestData {
            return CompetitionRequestData(
                status = request.status,
                userAvatar = user.avatar,
                userName = user.fullname,
                requestId = request.id,
                userPlace = user.place,
                userRate = user.rate.toInt(),
                userId = user.userId,
                isMy = isMy
            )
        }
    }
}
