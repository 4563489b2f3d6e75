/*
 * Gson model of a stored social post that holds its meta preview; @SerializedName maps each
 * snake_case JSON key onto a camelCase field.
 */
package ru.draroza.data.models.social

import com.google.gson.annotations.SerializedName

/**
 * postId is a String, while id, reportId and userId are Ints; createdAt and updatedAt stay raw,
 * unparsed strings.
 */
data class SocialPost(
    val id: Int,
    val link: String,
    val social: String,
    val status: String,
    val meta: SocialMeta,
    @SerializedName("report_id")
    val reportId: Int,
    @SerializedName("post_id")
    val postId: String,
    @SerializedName("is_group")
    val isGroup: Boolean,
    @SerializedName("likes_count")
    val likesCount: Int,
    @SerializedName("reports_count")
    val reportsCount: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user_id")
    val userId: Int
)
