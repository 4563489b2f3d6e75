/*
 * Declares an Int-keyed reactive source that yields LikesData.
 */
package ru.draroza.data.sources.events.eventDislike

import ru.draroza.data.models.events.LikesData
import ru.draroza.data.network.core.ReactiveSource

abstract class EventDislikeSource : ReactiveSource<LikesData, Int>()
