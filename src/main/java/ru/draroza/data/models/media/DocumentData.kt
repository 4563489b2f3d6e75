/*
 * Carries a document id and optional DocumentMeta through Android Parcels. It writes the id, then
 * a presence flag, then the nested DocumentMeta fields.
 */
package ru.draroza.data.models.media

import android.os.Parcel
import android.os.Parcelable

data class DocumentData(
    val id: Int,
    val doc: DocumentMeta?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DocumentData> {
        override fun createFromParcel(parcel: Parcel) = DocumentData(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else DocumentMeta.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<DocumentData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (doc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            doc.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0
}
