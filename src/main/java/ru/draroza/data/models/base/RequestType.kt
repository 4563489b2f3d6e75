/*
 * Separates default requests from paging requests with two enum constants.
 */
package ru.draroza.data.models.base

enum class RequestType {
    DEFAULT,
    PAGING
}
