/*
 * City record with every field nullable; Gson maps the JSON key region_id onto regionId.
 */
package ru.draroza.data.models.search

import com.google.gson.annotations.SerializedName

data class City(
    val id: Int?,
    val title: String?,
    val city: String?,
    val region: String?,
    @SerializedName("region_id")
    val regionId: Int?
)
