/*
 * Project admin request mapped by Gson; "user_id" fills userId, and approved may be null.
 */
package ru.draroza.data.models.profile

import com.google.gson.annotations.SerializedName

data class ProjectAdminRequest(
    val id: Int,
    @SerializedName("user_id")
    val userId: Int,
    val approved: Boolean?
)
