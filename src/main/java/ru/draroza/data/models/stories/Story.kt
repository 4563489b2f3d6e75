/*
 * One story item, whose canJump flag is derived from its type and data.
 */
package ru.draroza.data.models.stories

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Story(
    val uid: String,
    val type: StoryType,
    val data: StoryData,
    @SerializedName("created_at") val createdAt: Date
) {
    val canJump: Boolean
        get() = when (type) {
            // A notification can jump only with a non-null, non-empty link, VPSH always can, and
            // every other type never can.
            StoryType.NOTIFICATION -> !data.link.isNullOrEmpty()
            StoryType.VPSH -> true
            else -> false
        }
}
