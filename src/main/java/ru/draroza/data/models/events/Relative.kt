/*
 * Gson model mapping snake_case JSON keys to an event id, parent id and multiplier.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

data class Relative(
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("multiplier")
    val multiplier: Double,
    @SerializedName("parent_id")
    val parentId: Int
)
