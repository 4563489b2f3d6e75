/*
 * Carries one page request for an events list: a required page number and size plus optional
 * filters for region, city, local office, date, type, a text query and several boolean flags. The
 * companion factory fills in defaults, so callers only name the fields they set.
 */
package ru.draroza.data.models.events

data class EventsRequest(
    val page: Int,
    val limit: Int,
    val regionId: Int?,
    val cityId: Int?,
    val localOfficeId: Int?,
    val isProjectEvent: Boolean?,
    val isProjectParticipate: Boolean?,
    val isInsideProject: Boolean?,
    val query: String?,
    val date: String?,
    val isNew: Boolean?,
    val isMember: Boolean?,
    val type: String?,
) {
    companion object {
        /**
         * Sets limit to 20 and every filter to null by default, so create(page = 3, cityId = 7)
         * yields page 3, limit 20 and only cityId set; named arguments keep the mapping right even
         * though the parameter order differs from the constructor's.
         */
        fun create(
            page: Int,
            limit: Int = 20,
            cityId: Int? = null,
            date: String? = null,
            type: String? = null,
            query: String? = null,
            regionId: Int? = null,
            isNew: Boolean? = null,
            isMember: Boolean? = null,
            localOfficeId: Int? = null,
            isProjectEvent: Boolean? = null,
            isInsideProject: Boolean? = null,
            isProjectParticipate: Boolean? = null,
        ): EventsRequest {
            return EventsRequest(
                page = page,
                limit = limit,
                regionId = regionId,
                cityId = cityId,
                localOfficeId = localOfficeId,
                isProjectEvent = isProjectEvent,
                isProjectParticipate = isProjectParticipate,
                isInsideProject = isInsideProject,
                query = query,
                date = date,
                isNew = isNew,
                isMember = isMember,
                type = type,
            )
        }
    }
}
