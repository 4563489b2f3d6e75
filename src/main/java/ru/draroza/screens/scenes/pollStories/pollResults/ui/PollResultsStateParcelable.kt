/*
 * Carries the screen arguments, which are only the event id, through Android parcel serialization.
 * The Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.ui

import android.os.Parcel
import android.os.Parcelable

data class PollResultsStateParcelable(
    val eventId: Int
) : Parcelable {
    /**
     * Reads the single int that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventId)
    }

    override fun describeContents(): Int {
        // Zero, because the parcel holds only an int and no file descriptors.
        return 0
    }

    /**
     * The companion object is named CREATOR because that is the field the Parcelable runtime looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<PollResultsStateParcelable> {
        override fun createFromParcel(parcel: Parcel) = PollResultsStateParcelable(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PollResultsStateParcelable?>(size)
    }
}
