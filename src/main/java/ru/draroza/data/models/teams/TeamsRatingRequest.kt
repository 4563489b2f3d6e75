/*
 * Holds one team-rating query: a page, a territory filter, optional region, date and event
 * filters, and a withLast flag.
 */
package ru.draroza.data.models.teams

data class TeamsRatingRequest(
    val page: Int,
    val byTerritory: String,
    val regionId: Int?,
    val cityId: Int?,
    val localOfficeId: Int?,
    val byDate: String?,
    val byEvents: String?,
    val eventId: Int?,
    val withLast: Boolean
)
