/*
 * Error payload holding a required message and an optional list of Error entries.
 */
package ru.draroza.data.models.errors

data class ErrorBody(
    val message: String,
    val errors: List<Error>?
)
