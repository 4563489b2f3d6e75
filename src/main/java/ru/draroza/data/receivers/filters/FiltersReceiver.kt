/*
 * Declares a channel for filter selections on two separate screens, home and team; each onReceive
 * call surfaces as its matching updated trigger.
 */
package ru.draroza.data.receivers.filters

import io.reactivex.Observable
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup

interface FiltersReceiver {
    fun onReceiveHome(filters: Map<FilterGroup, List<FilterElementType>>)
    fun onReceiveTeam(filters: Map<FilterGroup, List<FilterElementType>>)

    val updatedHomeTrigger: Observable<Map<FilterGroup, List<FilterElementType>>>
    val updatedTeamTrigger: Observable<Map<FilterGroup, List<FilterElementType>>>
}
