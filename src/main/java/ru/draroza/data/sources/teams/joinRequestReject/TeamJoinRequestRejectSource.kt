/*
 * Fixes a ReactiveSource to take a TeamJoinRequestManagementRequest key and yield a Retrofit
 * Response<Void> with no parsed body.
 */
package ru.draroza.data.sources.teams.joinRequestReject

import retrofit2.Response

import ru.draroza.data.models.teams.TeamJoinRequestManagementRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class TeamJoinRequestRejectSource : ReactiveSource<Response<Void>, TeamJoinRequestManagementRequest>()
