/*
 * Single error entry: a message that defaults to an empty string, plus optional field and
 * validation strings.
 */
package ru.draroza.data.models.errors

data class Error(
    val message: String = "",
    val field: String?,
    val validation: String?,
)
