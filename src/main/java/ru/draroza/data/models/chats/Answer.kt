/*
 * Holds the optional list of buttons for an answer; the list itself may be null.
 */
package ru.draroza.data.models.chats

data class Answer(
        val buttons: List<Button>?
)
