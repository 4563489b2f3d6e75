/*
 * Holds like and dislike counts plus the like_me and reaction_me values, mapped by Gson from
 * snake_case JSON keys.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

data class Likes(
    @SerializedName("likes_count") val likesCount: Int?,
    @SerializedName("dislikes_count") val dislikesCount: Int?,
    @SerializedName("like_me") val likeMe: Boolean?,
    @SerializedName("reaction_me") val reactionMe: ReactionType?
)
