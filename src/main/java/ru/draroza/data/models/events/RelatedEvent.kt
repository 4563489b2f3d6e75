/*
 * Gson model of a related event: an id plus a nullable cover, title, and start and end Date
 * values, parsed by the Gson instance's date handling.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName
import java.util.Date

data class RelatedEvent(
    @SerializedName("id")
    val id: Int,
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("datetime")
    val datetime: Date?,
    @SerializedName("datetime_end")
    val datetimeEnd: Date?,
    @SerializedName("title")
    val title: String?
)
