/*
 * Pairs a search filter kind with the results picked for it, renders them as one label, and
 * parcels them so the selection can pass between Android components.
 */
package ru.draroza.data.models.filters

import android.os.Parcel
import android.os.Parcelable

data class SearchFilterElement(
    val type: SearchFilterElementType,
    val values: List<SearchResult>
) : Parcelable {
    /**
     * With results "A" and "B" this yields "A, B"; with none it falls back to the type's
     * placeholder text.
     */
    val value: String get() = if (values.isEmpty()) type.placeholder else values.joinToString(", ") { it.value }

    override fun describeContents(): Int = 0

    /**
     * Writes the type name, then the count, then each result; createFromParcel must read them back
     * in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeInt(values.size)
        values.map { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<SearchFilterElement> {
        override fun createFromParcel(parcel: Parcel): SearchFilterElement {

            return SearchFilterElement(
                SearchFilterElementType.valueOf(parcel.readString()!!),
                List(parcel.readInt()) { SearchResult.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<SearchFilterElement?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * The region filter starts with no results, so its label shows the placeholder.
         */
        fun createUserSearchFilters(): List<SearchFilterElement> =
            listOf(
                SearchFilterElement(SearchFilterElementType.BY_REGION, emptyList()),
            )

        @JvmField
        val CREATOR: Parcelable.Creator<SearchFilterElement> = Creator()
    }
}
