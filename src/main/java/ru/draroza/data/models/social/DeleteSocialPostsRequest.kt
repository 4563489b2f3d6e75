/*
 * Gson request body listing the ids of posts to delete, sent under the post_ids key.
 */
package ru.draroza.data.models.social

import com.google.gson.annotations.SerializedName

data class DeleteSocialPostsRequest(
    @SerializedName("post_ids")
    val postsIds: List<Int>
)
