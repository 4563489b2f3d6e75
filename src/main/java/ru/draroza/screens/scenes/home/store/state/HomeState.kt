/*
 * Holds the home screen's immutable state, whose defaults describe the first screen before any
 * data arrives: placeholder feed items, page 1 and one preselected filter in each of two groups.
 */
package ru.draroza.screens.scenes.home.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.stories.StoryHeader
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.home.store.models.HomeItem

/**
 * Feed activity defaults to None while stories default to InProgress, so a freshly built state
 * does not report loading.
 */
data class HomeState(
    val active: ActiveState = ActiveState.None,
    val storiesActive: ActiveState = ActiveState.InProgress,

    val page:Int = 1,
    val nextPage:Int = 1,

    val requestType: RequestType = RequestType.DEFAULT,
    val rating: Int = 0,
    val stories: List<StoryHeader> = emptyList(),
    val homeItems: List<HomeItem> = HomeItem.makeLoadingItems(),
    val homeFilters: Map<FilterGroup, List<FilterElementType>> = mapOf(
        FilterGroup.TERRITORIALLY to listOf(FilterElementType.EVENTS_FEDERAL),
        FilterGroup.EVENTS to listOf(FilterElementType.EVENTS_ACTIVE),
    ),
): State {
    /**
     * Derived only from active, so storiesActive being InProgress does not make this true.
     */
    val isLoading: Boolean
        get() = active == ActiveState.InProgress
}
