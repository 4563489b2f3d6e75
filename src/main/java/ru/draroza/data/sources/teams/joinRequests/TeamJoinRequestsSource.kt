/*
 * Fixes a ReactiveSource to take a TeamJoinRequestsRequest key and yield one TeamJoinRequests
 * result.
 */
package ru.draroza.data.sources.teams.joinRequests

import ru.draroza.data.models.teams.TeamJoinRequests
import ru.draroza.data.models.teams.TeamJoinRequestsRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class TeamJoinRequestsSource :
    ReactiveSource<TeamJoinRequests, TeamJoinRequestsRequest>()
