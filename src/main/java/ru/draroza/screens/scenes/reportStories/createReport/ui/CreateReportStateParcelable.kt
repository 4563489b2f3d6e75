/*
 * Carries the two ids of a create-report state through an Android Parcel so they can be saved and
 * restored. The CREATOR companion rebuilds each instance through the Parcel constructor.
 */
package ru.draroza.screens.scenes.reportStories.createReport.ui

import android.os.Parcel
import android.os.Parcelable

data class CreateReportStateParcelable(
    val eventId: Int,
    val reportId: Int
) : Parcelable {
    /**
     * Reads eventId and then reportId, the same order writeToParcel writes them; swapping either
     * side would exchange the two ids.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventId)
        parcel.writeInt(reportId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateReportStateParcelable> {
        override fun createFromParcel(parcel: Parcel): CreateReportStateParcelable {
            return CreateReportStateParcelable(parcel)
        }

        override fun newArray(size: Int): Array<CreateReportStateParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
