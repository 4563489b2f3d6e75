/*
 * Holds an audio url and public id; Gson fills publicId from the public_id key.
 */
package ru.draroza.data.models.media

import com.google.gson.annotations.SerializedName

data class AudioMeta(
    val url: String?,
    @SerializedName("public_id")
    val publicId: String?
)
