package ru.draroza.data.models.media

import com.google.gson.annotations.SerializedName

data class Thumb(
    @SerializedName("secure_url")
    val url: String?
) {
    companion object {
        private const val CLOUDINARY_BASE_URL = "https://res.cloudinary.com/sample-cloud/image/upload/a_ignore/"
    }

    // The video public id is made of the last two path segments of the thumbnail URL.
    fun getVideoPublicId(): String {
        if (url.isNullOrEmpty()) return ""
        // Example: base plus "v12/clip.jpg" gives "v12/clip.jpg". With only one segment,
        // that segment alone is returned.
        val parse = url.removePrefix(CLOUDINARY_BASE_URL).split("/")
        return parse.takeLast(2).joinToString("/")
    }
}
