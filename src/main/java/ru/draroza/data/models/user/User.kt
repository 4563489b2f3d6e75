/*
 * Holds one user as Gson reads it from an API response, mapping snake_case JSON keys onto the
 * annotated properties and nested Profile, RoleRank and Friendship objects. It inherits from
 * ApiError, so it can go wherever an ApiError is expected.
 */
package ru.draroza.data.models.user

import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.draroza.data.models.errors.ApiError
import ru.draroza.data.models.events.EventShort
import ru.draroza.data.models.profile.Profile

/**
 * Defaults apply only to constructor calls in Kotlin code; profile and the other parameters
 * without defaults leave Gson no no-argument constructor to use.
 */
data class User(
    val id: Int = 0,
    val role: UserRole = UserRole.MEMBER,
    val profile: Profile,
    val rate: Float = 0f,
    val position: Positions?,
    val rights: List<CreationRight> = listOf(),
    val events: List<EventShort>? = listOf(),
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("role_rank") val roleRank: RoleRank?,
    @SerializedName("invite_code") val inviteCode: String?,
    @SerializedName("deputy_assistant") val deputyAssistant: Profile?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("rate_general_events") val rateGeneralEvents: Float = 0f,
    @SerializedName("rate_regional_events") val rateRegionalEvents: Float = 0f,
    @SerializedName("rate_local_office_events") val rateLocalOfficeEvents: Float = 0f,
    @SerializedName("rate_special_events") val rateSpecialEvents: Float = 0f,
    @SerializedName("delete_account_at") val deleteAccountAt: Date?,
    @SerializedName("friendship") val friendship: Friendship?
) : ApiError()
