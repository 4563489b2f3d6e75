/*
 * Describes an image's byte count, url, width and height, format and further id and url fields.
 * Gson maps the snake_case JSON keys to these fields, and the class is parcelled field by field in
 * a fixed order.
 */
package ru.draroza.data.models.media

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageMeta(
    val bytes: Int,
    val url: String,
    val width: Int,
    val height: Int,
    val format: String?,

    @SerializedName("resource_type")
    val resourceType: String?,
    @SerializedName("public_id")
    val publicId: String?,
    @SerializedName("secure_url")
    val secureUrl: String?,
    @SerializedName("thumb_url")
    val thumbUrl: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageMeta> {
        /**
         * The read order must match writeToParcel exactly: bytes, url, width, height, then the
         * five nullable strings.
         */
        override fun createFromParcel(parcel: Parcel) = ImageMeta(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ImageMeta?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bytes)
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(format)
        parcel.writeString(resourceType)
        parcel.writeString(publicId)
        parcel.writeString(secureUrl)
        parcel.writeString(thumbUrl)
    }

    override fun describeContents() = 0
}
