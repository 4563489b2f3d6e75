/*
 * Gson-mapped competition between an owner and a second user, holding both embedded profiles
 * alongside their ids.
 */
package ru.draroza.data.models.competitions

import com.google.gson.annotations.SerializedName

data class Competition(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("owner")
    val owner: CompetitionUser,
    @SerializedName("owner_id")
    val ownerId: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user")
    val user: CompetitionUser,
    @SerializedName("user_id")
    val userId: Int
) {
    /**
     * Picks the other side by matching myId: ownerId gives user, userId gives owner, and neither
     * gives null; if both ids are equal, the ownerId branch wins.
     */
    fun getMyOpponent(myId: Int): CompetitionUser? {
        return when (myId) {
            ownerId -> user
            userId -> owner
            else -> null
        }
    }
}
