/*
 * Carries one desire record as read by Gson, keeping its creation and update timestamps as raw
 * strings along with the owner's numeric user id.
 */
package ru.draroza.data.models.activity

import com.google.gson.annotations.SerializedName

data class DesireLimit(

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("desire")
    val desire: String,

    @SerializedName("uid")
    val uid: String,

    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("user_id")
    val userId: Int
)
