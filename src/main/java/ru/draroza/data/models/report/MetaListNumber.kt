/*
 * Numbered entry with a nested ListItem read from the JSON key "list_data_title", and every field
 * may be null.
 */
package ru.draroza.data.models.report

import com.google.gson.annotations.SerializedName

data class MetaListNumber(
    val id : Int?,
    val number : Int?,
    val type : String?,
    @SerializedName("list_data_title") val listDataTitle : ListItem?,
)
