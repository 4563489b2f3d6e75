/*
 * Holds a display value and an id for one search result and parcels both as strings.
 */
package ru.draroza.data.models.filters

import android.os.Parcel
import android.os.Parcelable

data class SearchResult(
    val value: String,
    val id: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The value is written before the id, and the creator reads them in that order; if a null
     * string is read back, the !! throws.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeString(id)
    }

    class Creator : Parcelable.Creator<SearchResult> {
        override fun createFromParcel(parcel: Parcel): SearchResult = SearchResult(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SearchResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResult> = Creator()
    }
}
