/*
 * Declares a reactive source that reuses CompetitionsRequest as its key and yields
 * CompetitionRequestsData.
 */
package ru.draroza.data.sources.competitions.myRequests

import ru.draroza.data.models.competitions.CompetitionRequestsData
import ru.draroza.data.models.competitions.CompetitionsRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class CompetitionMyRequestsSource : ReactiveSource<CompetitionRequestsData, CompetitionsRequest>()
