/*
 * Pairs a join request id with the id of its team.
 */
package ru.draroza.data.models.teams

data class TeamJoinRequestManagementRequest(
    val requestId: Int,
    val teamId: Int
)
