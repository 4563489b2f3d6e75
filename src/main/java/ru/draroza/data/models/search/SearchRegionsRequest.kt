package ru.draroza.data.models.search

/**
 * query is sent as q to cities/regions.
 */
data class SearchRegionsRequest(
    val query: String
)
