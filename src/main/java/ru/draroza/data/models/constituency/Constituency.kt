/*
 * Holds a constituency record read by Gson.
 */
package ru.draroza.data.models.constituency

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null, and title, cityId and shortTitle may be null.
 */
data class Constituency(
    val id:Int,
    val title:String?,
    @SerializedName("city_id")
    val cityId: Int?,
    @SerializedName("short_title")
    val shortTitle:String?
)
