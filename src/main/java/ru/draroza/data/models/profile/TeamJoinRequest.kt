/*
 * Team join request whose teamId is mapped from the JSON "project_id" key.
 */
package ru.draroza.data.models.profile

import com.google.gson.annotations.SerializedName

data class TeamJoinRequest(
    val id: Int,
    @SerializedName("project_id")
    val teamId: Int
)
