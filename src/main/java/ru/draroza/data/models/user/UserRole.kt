/*
 * Lists the user roles the API sends. Each constant's SerializedName maps its JSON string for
 * Gson, and value holds the same string for use outside serialization.
 */
package ru.draroza.data.models.user

import com.google.gson.annotations.SerializedName

enum class UserRole(val value: String) {
    @SerializedName("superadmin") SUPERADMIN("superadmin"),
    @SerializedName("admin") ADMIN("admin"),
    @SerializedName("federal_moderator") FEDERAL_MODERATOR("federal_moderator"),
    @SerializedName("region_moderator") REGION_MODERATOR("region_moderator"),
    @SerializedName("country_admin") COUNTRY_ADMIN("country_admin"),
    @SerializedName("region_admin") REGION_ADMIN("region_admin"),
    @SerializedName("city_admin") CITY_ADMIN("city_admin"),
    @SerializedName("project_admin") PROJECT_ADMIN("project_admin"),
    @SerializedName("constituency_admin") CONSTITUENCY_ADMIN("constituency_admin"),
    @SerializedName("city_moderator") CITY_MODERATOR("city_moderator"),
    /**
     * User gets MEMBER when its constructor is called in Kotlin without a role.
     */
    @SerializedName("member") MEMBER("member")
}
