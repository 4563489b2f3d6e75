/*
 * Parcelable singleton that holds no data, because the notifications screen has nothing to save.
 * It writes one marker int, and reading that int back always returns the same object.
 */
package ru.draroza.screens.scenes.notifications.ui

import android.os.Parcel
import android.os.Parcelable

object NotificationsStateParcelable : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NotificationsStateParcelable> = Creator()

    class Creator : Parcelable.Creator<NotificationsStateParcelable> {
        // Reads the marker int to keep the parcel aligned, then returns the singleton.
        override fun createFromParcel(parcel: Parcel) = NotificationsStateParcelable.also { parcel.readInt() }
        override fun newArray(size: Int) = arrayOfNulls<NotificationsStateParcelable>(size)
    }

}
