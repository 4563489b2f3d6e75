/*
 * Gson model pairing a friendship status with the i_sent flag; both are nullable.
 */
package ru.draroza.data.models.user

import com.google.gson.annotations.SerializedName

data class Friendship(
    @SerializedName("status")
    val status: FriendshipStatus?,
    @SerializedName("i_sent")
    val iSent: Boolean?,
)
