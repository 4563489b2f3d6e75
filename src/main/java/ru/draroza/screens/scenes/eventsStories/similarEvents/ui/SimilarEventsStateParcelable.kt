/*
 * Carries the similar-events screen state through an Android Parcel. That state is an optional
 * region id, an optional city id and a required event id. writeToParcel writes the fields in a
 * fixed order, and the creator reads them back in that same order.
 */
package ru.draroza.screens.scenes.eventsStories.similarEvents.ui

import android.os.Parcel
import android.os.Parcelable

data class SimilarEventsStateParcelable(
    val regionId: Int?,
    val cityId: Int?,
    val eventId: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable id is written either as a single 0 flag or as a 1 flag followed by its value.
     * For example, regionId 5 and cityId null become 1, 5, 0, and then the eventId follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (regionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(regionId)
        }

        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityId)
        }

        parcel.writeInt(eventId)
    }

    companion object CREATOR : Parcelable.Creator<SimilarEventsStateParcelable> {
        override fun createFromParcel(parcel: Parcel): SimilarEventsStateParcelable {
            return SimilarEventsStateParcelable(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SimilarEventsStateParcelable?> {
            return arrayOfNulls(size)
        }
    }

}
