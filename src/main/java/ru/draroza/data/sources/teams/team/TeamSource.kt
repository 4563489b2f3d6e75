/*
 * Fixes a ReactiveSource keyed by a plain Int and yielding TeamWrapper.
 */
package ru.draroza.data.sources.teams.team

import ru.draroza.data.models.teams.TeamWrapper
import ru.draroza.data.network.core.ReactiveSource

abstract class TeamSource : ReactiveSource<TeamWrapper, Int>()
