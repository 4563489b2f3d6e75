/*
 * Models the rows a search list can show: a loading placeholder, or a wrapped event, user or team.
 */
package ru.draroza.screens.scenes.searchStories.search.store.models

import ru.draroza.data.models.search.SearchDataItem
import ru.draroza.data.models.search.SearchUser

sealed class SearchItem {
    data object Shimmer : SearchItem()

    data class Event(val item: SearchDataItem) : SearchItem()

    data class User(val item: SearchUser) : SearchItem()

    data class Team(val item: SearchDataItem) : SearchItem()

    companion object {
        /**
         * Returns count references to the single Shimmer object; 0 gives an empty list.
         */
        fun makeLoadingItems(count: Int) = List(count) { Shimmer }
    }
}
