/*
 * Gson fills type from the uppercase JSON key "TYPE"; every property is nullable.
 */
package ru.draroza.data.models.settings

import com.google.gson.annotations.SerializedName

data class MetaField(
    val id: Int?,
    val title: String?,
    val alias: String?,
    @SerializedName("TYPE") val type: String?
)
