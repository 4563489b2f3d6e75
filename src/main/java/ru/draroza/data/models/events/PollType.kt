/*
 * Two visibility constants, which Gson maps from the JSON strings "public" and "private" through
 * SerializedName.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

enum class PollType (val value: String) {
    @SerializedName("public")
    PUBLIC("public"),

    @SerializedName("private")
    PRIVATE("private");
}
