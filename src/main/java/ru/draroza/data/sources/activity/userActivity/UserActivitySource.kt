/*
 * Declares a reactive source keyed by UserActivityRequest that yields UserActivityData for the
 * users it names.
 */
package ru.draroza.data.sources.activity.userActivity

import ru.draroza.data.models.activity.UserActivityData
import ru.draroza.data.models.activity.UserActivityRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class UserActivitySource : ReactiveSource<UserActivityData, UserActivityRequest>()
