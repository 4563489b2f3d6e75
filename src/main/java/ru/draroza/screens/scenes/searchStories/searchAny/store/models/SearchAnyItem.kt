/*
 * Models any-search list rows: Shimmer placeholders while loading, or a Card holding a result and
 * its selection flag.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store.models

sealed class SearchAnyItem {

    companion object {

        fun makeLoadingItems(size: Int) : List<SearchAnyItem> =
            Array(size) { Shimmer }.toList()
    }

    data object Shimmer : SearchAnyItem()

    data class Card(
        val item: SearchResultItem,
        val isSelected: Boolean = false,
    ) : SearchAnyItem()
}
