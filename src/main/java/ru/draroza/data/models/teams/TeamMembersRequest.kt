/*
 * Pairs a page number with a team id to request team members.
 */
package ru.draroza.data.models.teams

data class TeamMembersRequest(val page: Int, val teamId: Int)
