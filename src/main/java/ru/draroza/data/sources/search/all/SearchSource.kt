/*
 * Fixes a ReactiveSource to produce SearchData from a SearchRequest key.
 */
package ru.draroza.data.sources.search.all

import ru.draroza.data.models.search.SearchData
import ru.draroza.data.models.search.SearchRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class SearchSource : ReactiveSource<SearchData, SearchRequest>()
