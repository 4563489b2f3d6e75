/*
 * Fixes a ReactiveSource whose key is Unit and whose result is a Response<Void> with no body.
 */
package ru.draroza.data.sources.teams.leaveTeam

import retrofit2.Response

import ru.draroza.data.network.core.ReactiveSource

abstract class LeaveTeamSource : ReactiveSource<Response<Void>, Unit>()
