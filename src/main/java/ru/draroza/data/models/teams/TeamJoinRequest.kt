/*
 * Join request linking a user to a team, whose id arrives as project_id.
 */
package ru.draroza.data.models.teams

import com.google.gson.annotations.SerializedName
import ru.draroza.data.models.user.User

data class TeamJoinRequest(
    val id: Int,
    val user: User,
    @SerializedName("project_id") val projectId: Int
)
