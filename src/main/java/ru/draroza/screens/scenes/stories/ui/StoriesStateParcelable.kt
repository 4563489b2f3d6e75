/*
 * Wraps the user id as a Parcelable. writeToParcel and Creator must write and read the same single
 * int, in the same order.
 */
package ru.draroza.screens.scenes.stories.ui

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

data class StoriesStateParcelable(
    val userId: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
    }

    class Creator : Parcelable.Creator<StoriesStateParcelable> {
        override fun createFromParcel(parcel: Parcel): StoriesStateParcelable {
            return StoriesStateParcelable(parcel.readInt())
        }

        override fun newArray(size: Int): Array<StoriesStateParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoriesStateParcelable> = Creator()
    }
}
