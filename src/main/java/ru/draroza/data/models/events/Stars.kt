/*
 * Gson model holding a nullable integer reaction and optional comment string.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

data class Stars(
    @SerializedName("reaction")
    val reaction: Int?,
    @SerializedName("comment")
    val comment: String?
)
