/*
 * A field-less Parcelable singleton that serves as this screen's saved arguments; it writes one
 * marker int and always restores to the same instance.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests.ui

import android.os.Parcel
import android.os.Parcelable

object FriendRequestsStateParcelable : Parcelable {
    @JvmField
    val CREATOR = object : Parcelable.Creator<FriendRequestsStateParcelable> {
        override fun createFromParcel(parcel: Parcel): FriendRequestsStateParcelable {
            // Reads the marker int that writeToParcel wrote, so the parcel position stays aligned.
            parcel.readInt()
            return FriendRequestsStateParcelable
        }

        override fun newArray(size: Int): Array<FriendRequestsStateParcelable?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
