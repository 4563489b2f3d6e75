/*
 * Builds a Parcelable media item from photo, video or document data. Each companion factory fills
 * just the fields its source supplies and leaves the rest at their defaults, so callers must check
 * type before relying on id, path or uri.
 */
package ru.draroza.data.models.media

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

@Parcelize
data class Media(
    val type: MediaType = MediaType.PHOTO,
    val image: Bitmap? = null,
    var path: String = "",
    var coverPublicId: String = "",
    val secureUrl: String = "",
    val uri: Uri? = null,
    var file: File? = null,
    var mimeType: String = "",
    val id: Int = 0
) : Parcelable {
    companion object {
        /**
         * Missing image fields fall back to empty strings, so path and coverPublicId are never
         * null.
         */
        fun fromImageData(data: ImageData): Media {
            return Media(
                type = MediaType.PHOTO,
                id = data.id,
                path = data.image?.secureUrl ?: "",
                coverPublicId = data.image?.publicId ?: ""
            )
        }

        /**
         * For video, path holds the thumbnail URL rather than the video URL, and coverPublicId is
         * built by Thumb.getVideoPublicId.
         */
        fun fromVideoData(data: VideoData): Media {
            return Media(
                type = MediaType.VIDEO,
                id = data.id,
                path = data.video?.thumb?.url ?: "",
                coverPublicId = data.video?.thumb?.getVideoPublicId() ?: "",
            )
        }

        /**
         * Documents get only type and uri; id stays 0.
         */
        fun fromDocumentData(data: DocumentData): Media {
            return Media(
                type = MediaType.DOC,
                uri = Uri.parse(data.doc?.url ?: "")
            )
        }
    }
}
