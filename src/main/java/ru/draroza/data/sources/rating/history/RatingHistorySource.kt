/*
 * Declares a reactive source type that maps a RatingHistoryRequest to RatingHistoryData.
 */
package ru.draroza.data.sources.rating.history

import ru.draroza.data.models.ratings.RatingHistoryData
import ru.draroza.data.models.ratings.RatingHistoryRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class RatingHistorySource : ReactiveSource<RatingHistoryData, RatingHistoryRequest>()
