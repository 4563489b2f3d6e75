/*
 * Declares a reactive source yielding UserActivityLimit with a Unit key, so fetches need no input.
 */
package ru.draroza.data.sources.activity.activityLimit

import ru.draroza.data.models.activity.UserActivityLimit
import ru.draroza.data.network.core.ReactiveSource

abstract class ActivityLimitSource : ReactiveSource<UserActivityLimit, Unit>()
