/*
 * Holds one page of settings with paging counters; only data is non-nullable.
 */
package ru.draroza.data.models.settings

data class AppSettings(
    val total: String?,
    val perPage: Int?,
    val page: Int?,
    val lastPage: Int?,
    val data: List<Setting>
)
