/*
 * Declares a reactive source that yields a PromotionsWrapper for a String key.
 */
package ru.draroza.data.sources.promotions

import ru.draroza.data.models.promotions.PromotionsWrapper
import ru.draroza.data.network.core.ReactiveSource

abstract class PromotionsSource : ReactiveSource<PromotionsWrapper, String>()
