/*
 * Parcelable singleton that carries no data and serves as the competitions fragment's saved-state
 * argument. It writes one int, and reading it back returns the same object.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.ui

import android.os.Parcel
import android.os.Parcelable

object CompetitionsStateParcelable : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CompetitionsStateParcelable> = object : Parcelable.Creator<CompetitionsStateParcelable> {

        override fun createFromParcel(parcel: Parcel): CompetitionsStateParcelable {
            // Reads the int so the parcel position matches what writeToParcel wrote.
            parcel.readInt()
            return CompetitionsStateParcelable
        }

        override fun newArray(size: Int): Array<CompetitionsStateParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
