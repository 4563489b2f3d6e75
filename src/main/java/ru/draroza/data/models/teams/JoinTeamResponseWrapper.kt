/*
 * Unwraps the join request object that the response nests under project_join_request.
 */
package ru.draroza.data.models.teams

import com.google.gson.annotations.SerializedName
import ru.draroza.data.models.profile.TeamJoinRequest

data class JoinTeamResponseWrapper(
    @SerializedName("project_join_request") val projectJoinRequest: TeamJoinRequest
)
