/*
 * Declares a reactive source keyed by a MyActivityRequest that yields MyActivity data.
 */
package ru.draroza.data.sources.activity.myActivity

import ru.draroza.data.models.activity.MyActivity
import ru.draroza.data.models.activity.MyActivityRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class MyActivitySource : ReactiveSource<MyActivity, MyActivityRequest>()
