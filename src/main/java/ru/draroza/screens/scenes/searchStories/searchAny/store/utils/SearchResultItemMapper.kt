/*
 * Declares the contract for turning an arbitrary search source object into a SearchResultItem.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store.utils

import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchResultItem

interface SearchResultItemMapper {
    fun map(input: Any): SearchResultItem
}
