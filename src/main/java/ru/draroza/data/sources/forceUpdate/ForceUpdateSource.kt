/*
 * Source contract that yields a ForceUpdate value for a String key.
 */
package ru.draroza.data.sources.forceUpdate

import ru.draroza.data.models.auth.ForceUpdate
import ru.draroza.data.network.core.ReactiveSource

abstract class ForceUpdateSource : ReactiveSource<ForceUpdate, String>()
