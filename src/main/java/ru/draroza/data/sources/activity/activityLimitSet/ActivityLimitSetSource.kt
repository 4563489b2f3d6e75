/*
 * Declares a reactive source that takes an Int key and yields MyActivityLimit.
 */
package ru.draroza.data.sources.activity.activityLimitSet

import ru.draroza.data.models.activity.MyActivityLimit
import ru.draroza.data.network.core.ReactiveSource

abstract class ActivityLimitSetSource : ReactiveSource<MyActivityLimit, Int>()
