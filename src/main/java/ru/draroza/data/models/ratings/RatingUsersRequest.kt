/*
 * Turns filter selections into a paged user rating request. The companion make takes the first
 * element of each filter group and the first region id from the search filters, then fills the
 * data class. The boolean flags are set to false, and the fields make does not fill keep their
 * null defaults.
 */
package ru.draroza.data.models.ratings

import ru.draroza.data.extensions.getDateString
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.filters.SearchFilterElement
import ru.draroza.data.models.filters.SearchFilterElementType

data class RatingUsersRequest(
    val page: Int,
    val byTerritory: String? = null,
    val byDate: String? = null,
    val byEvents: String? = null,
    val statusIds: String? = null,
    val regionId: Int? = null,
    val cityId: Int? = null,
    val eventId: Int? = null,
    val userId: Int? = null,
    val localOfficeId: Int? = null,
    val withLast: Boolean? = null,
    val isLomOnly: Boolean? = null,
    val isCandidateOnly: Boolean? = null,
    val isMgerOnly: Boolean? = null,
    val isVPSH: Boolean? = null,
    val isOmsuOnly: Boolean? = null,
    val isOnlyLeader: Boolean? = null,
    val statusGroup: String? = null
) {

    companion object {
        /**
         * Each filter group contributes only its first element, so a missing group or an empty
         * list leaves that field null.
         */
        fun make(
            filters: Map<FilterGroup, List<FilterElementType>>,
            searchFilters: List<SearchFilterElement> = listOf(),
            nextPage: Int = 1,
            eventId: Int = 0
        ): RatingUsersRequest {
            val byTerritory = filters[FilterGroup.TERRITORIALLY]?.firstOrNull()?.value
            val byEvents = filters[FilterGroup.BY_EVENTS]?.firstOrNull()?.value
            // Unlike the other groups, the period is turned into text through getDateString
            // instead of its value.
            val byDate = filters[FilterGroup.BY_PERIOD]?.firstOrNull()?.getDateString()
            val statusGroup = filters[FilterGroup.BY_CATEGORY]?.firstOrNull()?.value

            // Uses the first value of the first BY_REGION filter: an id of "12" gives 12, while a
            // non-numeric id gives null.
            val region = searchFilters.firstOrNull { it.type == SearchFilterElementType.BY_REGION }?.values?.firstOrNull()?.id?.toIntOrNull()

            return RatingUsersRequest(
                page = nextPage,
                byTerritory = byTerritory,
                byDate = byDate,
                byEvents = byEvents,
                regionId = region,
                eventId = if (eventId != 0) eventId else null,
                withLast = false,
                isLomOnly = false,
                isCandidateOnly = false,
                isMgerOnly = false,
                isVPSH = false,
                isOmsuOnly = false,
                isOnlyLeader = false,
                statusGroup = statusGroup
            )
        }
    }
}
