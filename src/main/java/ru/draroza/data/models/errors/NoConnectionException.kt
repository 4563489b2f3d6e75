/*
 * Exception with no message, cause or fields of its own, so callers can tell it apart only by its
 * type.
 */
package ru.draroza.data.models.errors

class NoConnectionException : Exception()
