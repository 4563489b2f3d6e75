/*
 * Carries a chat state's id across an Android Parcel: writeToParcel writes the single Int and
 * CREATOR reads it back.
 */
package ru.draroza.screens.scenes.messenger.chat.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable wrapper for [ChatState].
 */
data class ChatStateParcelable(
    val id: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
    }

    companion object CREATOR : Parcelable.Creator<ChatStateParcelable> {
        /**
         * Reads the Int in the same position writeToParcel wrote it.
         */
        override fun createFromParcel(parcel: Parcel) = ChatStateParcelable(parcel.readInt())

        override fun newArray(size: Int): Array<ChatStateParcelable?> = arrayOfNulls(size)
    }
}
