/*
 * Pairs a title with an integer value, and either one may be null.
 */
package ru.draroza.data.models.chats

data class Button(
        val title: String?,
        val value: Int?

)
