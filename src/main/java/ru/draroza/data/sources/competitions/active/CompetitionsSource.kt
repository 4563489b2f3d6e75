/*
 * Declares a reactive source keyed by CompetitionsRequest that produces CompetitionsData.
 */
package ru.draroza.data.sources.competitions.active

import ru.draroza.data.models.competitions.CompetitionsData
import ru.draroza.data.models.competitions.CompetitionsRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class CompetitionsSource : ReactiveSource<CompetitionsData, CompetitionsRequest>()
