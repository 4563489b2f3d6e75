/*
 * Wraps the names of fields a report requires, defaulting to empty.
 */
package ru.draroza.data.models.events

data class ReportRequiredFields(
    val fields: List<String> = listOf()
)
