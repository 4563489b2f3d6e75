/*
 * Optional payload fields shared by all story types; each is nullable, so a key a given type lacks
 * stays null, and snake_case keys are mapped through SerializedName.
 */
package ru.draroza.data.models.stories

import com.google.gson.annotations.SerializedName

data class StoryData(
    val category: String?,
    val points: Double?,
    @SerializedName("points_delta") val pointsDelta: Double?,
    val users: Int?,
    val place: Int?,
    @SerializedName("place_delta") val placeDelta: Int?,
    val visited: Int?,
    val value: Double?,
    val title: String?,
    val text: String?,
    val image: String?,
    val url: String?,
    val link: String?
)
