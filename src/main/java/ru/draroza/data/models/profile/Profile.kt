/*
 * Holds one user's profile as Gson reads it from JSON. Each snake_case key maps to a camelCase
 * property through @SerializedName, and properties without the annotation match keys by their own
 * names. Personal details, city and region, project membership and admin flags, social links,
 * referrer and location all sit together in one flat value object.
 */
package ru.draroza.data.models.profile

import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.draroza.data.models.errors.ApiError
import ru.draroza.data.models.user.Location

/**
 * Not every parameter has a default, so Kotlin generates no no-argument constructor. When Gson
 * deserializes reflectively without a registered instance creator, it builds the object without
 * calling this constructor, and the defaults here are not applied. A missing image_id then yields
 * null rather than 0, while a missing age or is_leader still reads as 0 or false from the JVM
 * field default.
 */
data class Profile(
    val birthday: Date?,
    val status: String?,
    val address: String?,
    val avatar: String?,
    val age: Int = 0,
    @SerializedName("fullname")
    val fullName: String?,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("middle_name")
    val middleName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("city_id")
    val cityId: Int?,
    @SerializedName("city_title")
    val cityTitle: String?,
    @SerializedName("region_id")
    val regionId: Int?,
    @SerializedName("region_title")
    val regionTitle: String?,
    @SerializedName("is_project_admin")
    val isProjectAdmin: Boolean = false,
    @SerializedName("project_id")
    val projectId: Int = 0,
    @SerializedName("project_title")
    val projectTitle: String?,
    @SerializedName("project_cover")
    val projectCover: String?,
    @SerializedName("image_id")
    val imageId: Int? = 0,
    @SerializedName("default_image_id")
    val defaultImageId: Int? = 0,
    @SerializedName("project_count_member")
    val projectCountMember: Int? = 0,
    @SerializedName("vk_profile_link")
    val vkProfileLink: String?,
    @SerializedName("vk_id")
    val vkId: Int,
    @SerializedName("vk_access_token")
    val vkAccessToken: String?,
    @SerializedName("ok_profile_link")
    val okProfileLink: String?,
    @SerializedName("new_notifications")
    val newNotifications: Int = 0,
    @SerializedName("project_admin_request")
    val projectAdminRequest: ProjectAdminRequest?,
    @SerializedName("project_join_request")
    val projectJoinRequest: TeamJoinRequest?,
    @SerializedName("is_deputy")
    val isDeputy: Boolean = false,
    @SerializedName("local_office_id")
    val localOfficeId: Int?,
    @SerializedName("local_office_title")
    val localOfficeTitle: String?,
    @SerializedName("managed_object")
    val managedObject: String?,
    @SerializedName("referer_id")
    val refererId: Int = 0,
    @SerializedName("referer_fio")
    val refererName: String?,
    @SerializedName("referer_avatar")
    val refAvatar: String?,
    @SerializedName("is_leader")
    val isLeader: Boolean = false,
    @SerializedName("location")
    val location: Location?,
    @SerializedName("user_id")
    val id: Int,
    @SerializedName("multiplier")
    val multiplier: Double?
): ApiError()
