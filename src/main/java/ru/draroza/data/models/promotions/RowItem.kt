/*
 * One title-and-text row inside a BlockItem; both fields are nullable.
 */
package ru.draroza.data.models.promotions

import com.google.gson.annotations.SerializedName

data class RowItem (
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?
)
