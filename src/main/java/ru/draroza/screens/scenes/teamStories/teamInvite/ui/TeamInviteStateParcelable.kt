/*
 * A field-less Parcelable singleton that serves as the screen's saved arguments. It writes a
 * single int, and its creator reads that int back and returns the same object.
 */
package ru.draroza.screens.scenes.teamStories.teamInvite.ui

import android.os.Parcel
import android.os.Parcelable

object TeamInviteStateParcelable : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes and reads must stay paired: createFromParcel consumes this int, so removing only
        // one side would misalign the parcel.
        out.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<TeamInviteStateParcelable> = Creator()

    class Creator : Parcelable.Creator<TeamInviteStateParcelable> {
        override fun createFromParcel(parcel: Parcel): TeamInviteStateParcelable {
            parcel.readInt()
            return TeamInviteStateParcelable
        }

        override fun newArray(size: Int): Array<TeamInviteStateParcelable?> = arrayOfNulls(size)
    }
}
