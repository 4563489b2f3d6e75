/*
 * Member preview holding only an integer id and an avatar string.
 */
package ru.draroza.data.models.events

data class EventMemberPreview(
    val id: Int,
    val avatar: String
)
