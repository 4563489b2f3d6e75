/*
 * Holds a nullable id, number and type, the same as MetaListNumber but without the nested list
 * title.
 */
package ru.draroza.data.models.report

data class MetaNumber(
    val id : Int?,
    val number : Int?,
    val type : String?
)
