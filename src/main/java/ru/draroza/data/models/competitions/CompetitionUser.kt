/*
 * Holds one competition participant's result row as Gson reads it from JSON, with each
 * SerializedName mapping a snake_case key onto a property.
 */
package ru.draroza.data.models.competitions

import com.google.gson.annotations.SerializedName

/**
 * Avatar is the only nullable property of the nine.
 */
data class CompetitionUser(
    @SerializedName("age")
    val age: Int,

    @SerializedName("avatar")
    val avatar: String?,

    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("fullname")
    val fullname: String,

    @SerializedName("last_name")
    val lastName: String,

    @SerializedName("middle_name")
    val middleName: String,

    @SerializedName("place")
    val place: Int,

    @SerializedName("rate")
    val rate: Double,

    @SerializedName("user_id")
    val userId: Int
)
