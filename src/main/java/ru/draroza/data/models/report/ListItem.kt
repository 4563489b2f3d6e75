/*
 * Holds an optional id, title and type, and every field defaults to null.
 */
package ru.draroza.data.models.report

data class ListItem(
    val id : Int? = null,
    val title : String? = null,
    val type : String? = null
)
