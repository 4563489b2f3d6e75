/*
 * Types a reactive source that takes an Int key and yields a Retrofit Response with no body.
 */
package ru.draroza.data.sources.teams.joinCancel

import retrofit2.Response

import ru.draroza.data.network.core.ReactiveSource

abstract class CancelJoinTeamSource : ReactiveSource<Response<Void>, Int>()
