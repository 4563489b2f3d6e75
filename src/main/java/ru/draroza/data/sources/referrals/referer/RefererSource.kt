/*
 * Declares a reactive source type that maps a String key to RefererData.
 */
package ru.draroza.data.sources.referrals.referer

import ru.draroza.data.models.referer.RefererData
import ru.draroza.data.network.core.ReactiveSource

abstract class RefererSource : ReactiveSource<RefererData, String>()
