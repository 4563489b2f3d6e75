/*
 * Gson maps the JSON strings "1", "2" and "0" to these constants.
 */
package ru.draroza.data.models.user

import com.google.gson.annotations.SerializedName

enum class FriendshipStatus {
    @SerializedName("1")
    ACCEPTED,
    @SerializedName("2")
    REJECTED,
    @SerializedName("0")
    SENT
}
