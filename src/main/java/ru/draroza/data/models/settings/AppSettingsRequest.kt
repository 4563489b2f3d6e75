/*
 * Pairs a page number with a limit; both values are non-nullable.
 */
package ru.draroza.data.models.settings

data class AppSettingsRequest(
    val page: Int,
    val limit: Int
)
