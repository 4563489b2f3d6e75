/*
 * Declares a reactive source that takes an Int key and yields CompetitionStatusData.
 */
package ru.draroza.data.sources.competitions.challengeSend

import ru.draroza.data.models.competitions.CompetitionStatusData
import ru.draroza.data.network.core.ReactiveSource

abstract class CompetitionChallengeSendSource : ReactiveSource<CompetitionStatusData, Int>()
