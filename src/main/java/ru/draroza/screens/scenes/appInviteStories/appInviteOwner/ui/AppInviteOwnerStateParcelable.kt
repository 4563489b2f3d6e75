/*
 * A singleton Parcelable that carries no screen data. writeToParcel writes one int, and the
 * Creator reads and discards it, always returning the same object. Saving and restoring it
 * therefore keeps no fields.
 */
package ru.draroza.screens.scenes.appInviteStories.appInviteOwner.ui

import android.os.Parcel
import android.os.Parcelable

object AppInviteOwnerStateParcelable : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel must read this one int back, so that reads and writes stay aligned in a
        // shared parcel.
        parcel.writeInt(1)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<AppInviteOwnerStateParcelable> {

        override fun createFromParcel(parcel: Parcel): AppInviteOwnerStateParcelable {
            parcel.readInt()
            return AppInviteOwnerStateParcelable
        }

        override fun newArray(size: Int): Array<AppInviteOwnerStateParcelable?> {
            return arrayOfNulls(size)
        }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AppInviteOwnerStateParcelable> = Creator()

}
