/*
 * Wraps a chosen image id, serialized by Gson under the key image_id.
 */
package ru.draroza.data.models.testContent

import com.google.gson.annotations.SerializedName

data class TestAnswer(
    @SerializedName("image_id")
    val imageId: Int
)
