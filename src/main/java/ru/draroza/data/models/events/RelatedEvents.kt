/*
 * Gson model holding the JSON lists "events" and "relatives" as typed Kotlin lists.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

data class RelatedEvents(
    @SerializedName("events")
    val events: List<RelatedEvent>,
    @SerializedName("relatives")
    val relatives: List<Relative>
)
