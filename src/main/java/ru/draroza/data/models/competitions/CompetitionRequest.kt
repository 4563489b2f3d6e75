/*
 * Gson-mapped competition request whose status decodes into CompetitionStatusType through that
 * enum's serialized names; status and user are nullable, so a request can arrive without either.
 */
package ru.draroza.data.models.competitions

import com.google.gson.annotations.SerializedName

data class CompetitionRequest(
    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("owner_id")
    val ownerId: Int,

    @SerializedName("status")
    val status: CompetitionStatusType?,

    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("user")
    val user: CompetitionUser?,

    @SerializedName("owner")
    val owner: CompetitionUser,

    @SerializedName("user_id")
    val userId: Int
)
