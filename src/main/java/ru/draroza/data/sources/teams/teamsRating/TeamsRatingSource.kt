/*
 * Fixes a ReactiveSource to take a TeamsRatingRequest key and yield TeamsRating.
 */
package ru.draroza.data.sources.teams.teamsRating

import ru.draroza.data.models.teams.TeamsRating
import ru.draroza.data.models.teams.TeamsRatingRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class TeamsRatingSource : ReactiveSource<TeamsRating, TeamsRatingRequest>()
