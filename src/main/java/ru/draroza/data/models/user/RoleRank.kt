/*
 * Carries a user's boolean role flags, parsed by Gson from snake_case JSON keys.
 */
package ru.draroza.data.models.user

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson starts each flag
 * at false, and only keys present in the JSON change it.
 */
data class RoleRank(
    @SerializedName("is_project")
    val isProject: Boolean = false,
    @SerializedName("is_federal")
    val isFederal: Boolean = false,
    @SerializedName("is_super_admin")
    val isSuperAdmin: Boolean = false,
    @SerializedName("is_admin")
    val isAdmin: Boolean = false,
    @SerializedName("is_region")
    val isRegion: Boolean = false,
    @SerializedName("is_city")
    val isCity: Boolean = false
)
