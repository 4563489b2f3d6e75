/*
 * Holds one user from a search result, parsed by Gson; JSON "fullname" maps to fullName, and only
 * id is non-nullable.
 */
package ru.draroza.data.models.search

import com.google.gson.annotations.SerializedName

import ru.draroza.data.models.user.Friendship
import ru.draroza.data.models.user.Location

data class SearchUser(
    val id: Int,
    val avatar: String?,
    val rank: Double?,
    val location: Location?,
    @SerializedName("friendship") val friendship: Friendship?,
    @SerializedName("fullname") val fullName: String?
)
