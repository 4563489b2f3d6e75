package ru.draroza.screens.scenes.filters

import androidx.fragment.app.Fragment

import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.filters.SearchFilterElement
import ru.draroza.screens.base.BottomSheetScreen
import ru.draroza.screens.scenes.filters.ui.FiltersFragment

data class FiltersScreen(
    val parent: Class<out Fragment>,
    val availableFilters: Map<FilterGroup, List<FilterElementType>>,
    val selectedFilters: Map<FilterGroup, List<FilterElementType>>,
    val isMultiselect: Boolean,
    val searchFilters: List<SearchFilterElement> = listOf()
) {
    /**
     * This opens as a non-full-screen bottom sheet over parent. The lambda builds FiltersFragment
     * from this screen's values and passes searchFilters before isMultiselect.
     */
    val fragment: BottomSheetScreen get() = BottomSheetScreen(parent, isFullScreen = false) {
        FiltersFragment.newInstance(
            availableFilters, selectedFilters,
            searchFilters, isMultiselect
        )
    }
}
