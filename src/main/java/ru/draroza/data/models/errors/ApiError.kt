/*
 * Abstract base with a nullable error list and message, both initialised to null.
 */
package ru.draroza.data.models.errors

abstract class ApiError {
    val errors: List<Error>? = null
    val message: String? = null
}
