/*
 * Region with a required id and an optional nested list of City entries.
 */
package ru.draroza.data.models.search

data class Region(
    val id: Int,
    val title: String?,
    val cities: List<City>?
)
