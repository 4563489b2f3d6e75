/*
 * Gson-mapped competition status seen from one side: given the caller's id, the two helpers split
 * owner and user into opponent and own profile.
 */
package ru.draroza.data.models.competitions

import com.google.gson.annotations.SerializedName

data class CompetitionStatus(
    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("owner")
    val owner: CompetitionUser,

    @SerializedName("owner_id")
    val ownerId: Int,

    @SerializedName("status")
    val status: CompetitionStatusType?,

    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("user")
    val user: CompetitionUser,

    @SerializedName("user_id")
    val userId: Int
) {
    /**
     * Any id other than ownerId, even one matching neither side, yields owner, so unlike
     * Competition there is no null result.
     */
    fun getMyOpponent(myId: Int) = when(myId) {
        ownerId -> user
        else -> owner
    }

    fun getMyProfile(myId: Int) = when(myId) {
        ownerId -> owner
        else -> user
    }
}
