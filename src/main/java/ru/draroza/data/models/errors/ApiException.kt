package ru.draroza.data.models.errors

/**
 * An HTTP error with its status code and the message read from the error body (may be empty).
 */
class ApiException(
    val code: Int,
    message: String,
) : Exception(message)
