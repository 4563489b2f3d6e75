/*
 * Fixes a ReactiveSource to take a TeamMembersRequest key and yield TeamMembers.
 */
package ru.draroza.data.sources.teams.members

import ru.draroza.data.models.teams.TeamMembers
import ru.draroza.data.models.teams.TeamMembersRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class TeamMembersSource : ReactiveSource<TeamMembers, TeamMembersRequest>()
