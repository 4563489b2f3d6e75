/*
 * A titled block of RowItem entries, read from the JSON keys title and rows; either may be null.
 */
package ru.draroza.data.models.promotions

import com.google.gson.annotations.SerializedName

data class BlockItem(
    @SerializedName("title")    val title: String?,
    @SerializedName("rows")     val rows: List<RowItem>?
)
