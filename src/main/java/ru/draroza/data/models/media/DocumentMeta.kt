/*
 * Holds a document's url, extension name and client name. Gson fills these fields from JSON, and
 * the class is passed between Android components as a Parcelable.
 */
package ru.draroza.data.models.media

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentMeta(
    val url: String?,
    val extname: String?,
    @SerializedName("client_name")
    val clientName: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DocumentMeta> {
        /**
         * Reads the three strings in the same order that writeToParcel writes them: url, extname,
         * clientName. Reordering either side would shift the values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel) = DocumentMeta(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<DocumentMeta?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(extname)
        parcel.writeString(clientName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
