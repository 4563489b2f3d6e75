/*
 * Declares a reactive source type that maps a RefererUpdateRequest to the resulting RefererData.
 */
package ru.draroza.data.sources.referrals.refererUpdate

import ru.draroza.data.models.referer.RefererData
import ru.draroza.data.models.referer.RefererUpdateRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class RefererUpdateSource : ReactiveSource<RefererData, RefererUpdateRequest>()
