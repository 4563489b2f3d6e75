/*
 * Declares the source type that maps an Int key to a LikesData result.
 */
package ru.draroza.data.sources.events.eventLike

import ru.draroza.data.models.events.LikesData
import ru.draroza.data.network.core.ReactiveSource

abstract class EventLikeSource : ReactiveSource<LikesData, Int>()
