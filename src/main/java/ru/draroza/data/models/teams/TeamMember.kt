/*
 * Describes one team member as read by Gson, with snake_case JSON keys mapped to camelCase
 * properties through SerializedName.
 */
package ru.draroza.data.models.teams

import com.google.gson.annotations.SerializedName

/**
 * Every field except userId is nullable, so callers must handle absent values.
 */
data class TeamMember(
        @SerializedName("user_id")
        val userId: Int,
        @SerializedName("first_name")
        val firstName : String?,
        @SerializedName("middle_name")
        val middleName : String?,
        @SerializedName("last_name")
        val lastName : String?,
        @SerializedName("fullname")
        val fullName : String?,
        val avatar : String?,
        val rate : Float?,
        val age : Int?,
        val place : Int?,
        val status : String?
)
