/*
 * One entry mapped by Gson from uppercase keys KEY, VALUE and VALUES; only key is non-nullable.
 */
package ru.draroza.data.models.settings

import com.google.gson.annotations.SerializedName

data class Setting(
    @SerializedName("KEY") val key: String,
    @SerializedName("VALUE") val value: String?,
    @SerializedName("VALUES") val values: ArrayList<MetaField>?,
    val description: String?
)
