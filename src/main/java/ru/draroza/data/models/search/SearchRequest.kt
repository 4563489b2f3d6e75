/*
 * Search query text with nullable option flags and an optional list of team ids.
 */
package ru.draroza.data.models.search

data class SearchRequest(
    val text: String?,
    val user: Boolean?,
    val team: Boolean?,
    val event: Boolean?,
    val compact: Boolean?,
    val forPush: Boolean?,
    val teamIds: List<Int>?
)
