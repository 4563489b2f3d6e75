/*
 * Carries an image id and optional ImageMeta through Android Parcels. An int flag between them
 * marks whether the metadata follows.
 */
package ru.draroza.data.models.media

import android.os.Parcel
import android.os.Parcelable

data class ImageData(
    val id: Int,
    val image: ImageMeta?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageData> {
        override fun createFromParcel(parcel: Parcel) = ImageData(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else ImageMeta.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ImageData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Writes 0 when the metadata is missing, or 1 followed by the ImageMeta fields. This flag
        // lets createFromParcel know whether to read ImageMeta.
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0
}
