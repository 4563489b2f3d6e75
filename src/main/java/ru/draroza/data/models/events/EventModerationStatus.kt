/*
 * Moderation status that Gson maps to and from the string codes "0", "1" and "2"; value holds the
 * same code for each constant.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

enum class EventModerationStatus(val value: String) {
    @SerializedName("0") MODERATED("0"),
    @SerializedName("1") ACCEPTED("1"),
    @SerializedName("2") REJECTED("2")
}
