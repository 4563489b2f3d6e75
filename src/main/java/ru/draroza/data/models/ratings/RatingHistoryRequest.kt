/*
 * Parameters for requesting one page of a user's rating history.
 */
package ru.draroza.data.models.ratings

data class RatingHistoryRequest(
    val userId: Int,
    val page: Int,
    val limit: Int,
    val query: String?,
    val byEvent: String?,
)
