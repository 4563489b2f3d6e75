/*
 * Declares a reactive source that takes a CompetitionsRequest and yields CompetitionRequestsData.
 */
package ru.draroza.data.sources.competitions.requests

import ru.draroza.data.models.competitions.CompetitionRequestsData
import ru.draroza.data.models.competitions.CompetitionsRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class CompetitionRequestsSource : ReactiveSource<CompetitionRequestsData, CompetitionsRequest>()
