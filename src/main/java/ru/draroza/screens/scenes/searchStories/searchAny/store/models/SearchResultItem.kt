/*
 * Wraps a search result for display and converts it back to SearchResult from value and id.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store.models

import java.util.UUID

import ru.draroza.data.models.filters.SearchResult

data class SearchResultItem(
    val value: String,
    val title: String,
    val id: String,
) {
    companion object {

        /**
         * A blank title falls back to value and a null id to a random UUID string, so create(value
         * = "a") gives title "a" and a fresh id.
         */
        fun create(
            value: String = "",
            title: String = "",
            id: Int? = null,
        ) : SearchResultItem =
            SearchResultItem(
                value = value,
                title = title.ifBlank { value },
                id = (id?.toString() ?: UUID.randomUUID().toString()),
            )
    }

    fun toSearchResult() : SearchResult =
        SearchResult(
            value,
            id,
        )
}
