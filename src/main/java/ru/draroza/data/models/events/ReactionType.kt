/*
 * Holds reaction states that Gson reads from and writes as the JSON strings "-1", "1" and "0".
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

enum class ReactionType {
    @SerializedName("-1")
    DISLIKED,
    @SerializedName("1")
    LIKED,
    @SerializedName("0")
    NONE
}
