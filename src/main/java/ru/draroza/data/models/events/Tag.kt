/*
 * Gson model of a tag with id, title, branches and two color strings; every property has a default
 * value.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

data class Tag(
    val id: Int? = 0,
    val title: String? = "",
    val branches: List<Branch>? = listOf(),
    @SerializedName("hex_color")
    val hexColor: String? = "",
    @SerializedName("tag_color")
    val tagColor: String? = "",
    val isSelected: Boolean = false
)
