/*
 * Types a reactive source that takes a TeamJoinRequestManagementRequest and yields a Retrofit
 * Response with no body.
 */
package ru.draroza.data.sources.teams.joinRequestAccept

import retrofit2.Response

import ru.draroza.data.models.teams.TeamJoinRequestManagementRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class TeamJoinRequestAcceptSource :
    ReactiveSource<Response<Void>, TeamJoinRequestManagementRequest>()
