/*
 * Wraps SearchAnyData so that the screen state can be stored in fragment arguments. Writing and
 * reading delegate entirely to SearchAnyData, so both sides handle the same single value in the
 * same order.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.ui

import android.os.Parcel
import android.os.Parcelable
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyData

data class SearchAnyStateParcelable(val data: SearchAnyData) : Parcelable {

    /**
     * No file descriptors are written, so the flag is 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        data.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<SearchAnyStateParcelable> {
        override fun createFromParcel(parcel: Parcel): SearchAnyStateParcelable =
            SearchAnyStateParcelable(data = SearchAnyData.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<SearchAnyStateParcelable?> = arrayOfNulls(size)
    }
}
