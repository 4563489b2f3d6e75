/*
 * Declares a reactive source that maps an Int key to CompetitionStatusData.
 */
package ru.draroza.data.sources.competitions.status

import ru.draroza.data.models.competitions.CompetitionStatusData
import ru.draroza.data.network.core.ReactiveSource

abstract class CompetitionStatusSource : ReactiveSource<CompetitionStatusData, Int>()
