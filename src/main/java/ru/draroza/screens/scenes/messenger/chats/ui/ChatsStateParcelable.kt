/*
 * A stateless singleton that serves as the chats screen's saved state. It writes one int, reads it
 * back, and always returns the same object.
 */
package ru.draroza.screens.scenes.messenger.chats.ui

import android.os.Parcel
import android.os.Parcelable

object ChatsStateParcelable : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ChatsStateParcelable> = Creator()

    class Creator : Parcelable.Creator<ChatsStateParcelable> {
        override fun createFromParcel(parcel: Parcel): ChatsStateParcelable {
            // The int is read so that reading consumes exactly what writeToParcel wrote.
            parcel.readInt()
            return ChatsStateParcelable
        }

        override fun newArray(size: Int): Array<ChatsStateParcelable?> = arrayOfNulls(size)
    }
}
