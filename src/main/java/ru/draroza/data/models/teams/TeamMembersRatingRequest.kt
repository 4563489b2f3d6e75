/*
 * Parameters for a paged team member rating query; the three filters are optional strings.
 */
package ru.draroza.data.models.teams

data class TeamMembersRatingRequest(
    val page: Int,
    val teamId: Int,
    val byDate: String?,
    val byEvents: String?,
    val insideProjectEvents: String?
)
