/*
 * Types a reactive source that yields a JoinTeamResponseWrapper for an Int key.
 */
package ru.draroza.data.sources.teams.join

import ru.draroza.data.models.teams.JoinTeamResponseWrapper
import ru.draroza.data.network.core.ReactiveSource

abstract class JoinTeamSource :
    ReactiveSource<JoinTeamResponseWrapper, Int>()
