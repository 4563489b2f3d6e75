/*
 * Holds a current and a previous integer, either of which may be null.
 */
package ru.draroza.data.models.user

data class Position(
    val current: Int?,
    val prev: Int?,
)
