/*
 * Holds the immutable screen state: optional region and city ids, the id of the event whose
 * similar events are listed, the load status, the next page number and the list items.
 */
package ru.draroza.screens.scenes.eventsStories.similarEvents.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.home.store.models.HomeItem

data class SimilarEventsState(
    val regionId: Int?,
    val cityId: Int?,
    val eventId: Int,
    val active: ActiveState = ActiveState.None,
    val nextPage: Int = 1,
    val requestType: RequestType = RequestType.DEFAULT,
    val items: List<HomeItem> = HomeItem.makeEventLoadingItems(),
) : State {

    /**
     * True only for ActiveState.InProgress; any other ActiveState value counts as not loading.
     */
    val isLoading: Boolean
        get() = active == ActiveState.InProgress
}
