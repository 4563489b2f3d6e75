/*
 * Callback that receives the SearchResult picked on the SearchAny screen.
 */
package ru.draroza.screens.scenes.searchStories.searchAny

import ru.draroza.data.models.filters.SearchResult

interface SearchAnyResultListener {
    fun onResultSelected(result: SearchResult)
}
