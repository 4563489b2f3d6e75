package ru.draroza.screens.scenes.filters

import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.filters.SearchFilterElement

/**
 * Слушатель выбора фильтров поиска
 */
interface SearchFiltersListener {

    /**
     * Вызывается при выборе фильтров
     */
    fun onFiltersSelected(
        filters: Map<FilterGroup, List<FilterElementType>>,
        searchFilters: List<SearchFilterElement>
    )
}
