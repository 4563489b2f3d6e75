/*
 * Fixes a ReactiveSource to produce Regions from a SearchRegionsRequest key.
 */
package ru.draroza.data.sources.search.regions

import ru.draroza.data.models.search.Regions
import ru.draroza.data.models.search.SearchRegionsRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class SearchRegionsSource : ReactiveSource<Regions, SearchRegionsRequest>()
