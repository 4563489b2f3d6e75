/*
 * Holds a team-leaders-only flag and a list of project ids, mapped from snake_case JSON keys. Both
 * fields are mutable and non-null.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

data class ProjectEvent(
    @SerializedName("is_team_leaders_only")
    var isTeamLeadersOnly: Boolean,
    @SerializedName("project_ids")
    var projectIds: List<Int>
)
