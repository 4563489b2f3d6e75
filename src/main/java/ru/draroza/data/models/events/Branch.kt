/*
 * Branch with an id and a title, defaulting to 0 and an empty string so it can be built without
 * arguments.
 */
package ru.draroza.data.models.events

data class Branch(
    val id: Int = 0,
    val title: String = "",
)
