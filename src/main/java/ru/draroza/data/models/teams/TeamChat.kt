/*
 * Team chat reference; every field has a default, and project_id holds the team id.
 */
package ru.draroza.data.models.teams

import com.google.gson.annotations.SerializedName

data class TeamChat(
    val id: Int? = 0,
    val title: String? = "",
    @SerializedName("project_id") val teamId: Int? = 0
)
