/*
 * Fixes a ReactiveSource to take a TeamMembersRatingRequest key and yield TeamMembers, the same
 * result type as the plain members list.
 */
package ru.draroza.data.sources.teams.membersRating

import ru.draroza.data.models.teams.TeamMembers
import ru.draroza.data.models.teams.TeamMembersRatingRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class TeamMembersRatingSource : ReactiveSource<TeamMembers, TeamMembersRatingRequest>()
