/*
 * Pairs a team id with a page number to request join requests.
 */
package ru.draroza.data.models.teams

data class TeamJoinRequestsRequest(val teamId: Int, val page: Int)
