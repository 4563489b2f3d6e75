/*
 * Builds a SearchResultItem from either an Address or a Region, and falls back to an empty item
 * for any other input.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store.utils

import ru.draroza.data.models.address.Address
import ru.draroza.data.models.search.Region
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchResultItem

class SearchResultItemMapperImpl : SearchResultItemMapper {

    /**
     * Address passes fullAddress and value positionally; a Region with a null title gets an empty
     * string; any other type uses create() with no arguments.
     */
    override fun map(input: Any): SearchResultItem = when (input) {
        is Address -> input.run { SearchResultItem.create(fullAddress, value) }
        is Region -> input.run { SearchResultItem.create(value = title.orEmpty(), id = id) }
        else -> SearchResultItem.create()
    }
}
