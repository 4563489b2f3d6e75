/*
 * Gson model with one nullable user id, read from the JSON key user_id.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

data class ReadEvent(
    @SerializedName("user_id")
    val userId: Int?
) {
}
