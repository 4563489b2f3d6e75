/*
 * Holds the event id of the details screen in an Android Parcel so it can be saved and restored.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.ui

import android.os.Parcel
import android.os.Parcelable

data class EventDetailsStateParcelable(
    val id: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Only the id is written, so createFromParcel must read exactly one int.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        with(p) {
            writeInt(id)
        }
    }

    companion object CREATOR : Parcelable.Creator<EventDetailsStateParcelable> {

        override fun createFromParcel(p: Parcel) = with(p) {
            EventDetailsStateParcelable(
                id = readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<EventDetailsStateParcelable>(size)
    }
}
