/*
 * Gson body listing image ids, serialized under the key image_ids.
 */
package ru.draroza.data.models.report

import com.google.gson.annotations.SerializedName

data class DeleteImagesRequest(
    @SerializedName("image_ids")
    val imageIds: List<Int>
)
