/*
 * Parcelable wrapper for the repost news dialog's single reward value; CREATOR rebuilds instances
 * through the Parcel constructor, which reads fields in the order writeToParcel writes them.
 */
package ru.draroza.screens.scenes.dialogs.repostNewsDialog.ui

import android.os.Parcel
import android.os.Parcelable

data class RepostNewsDialogStateParcelable(
    val reward: Int
) : Parcelable {
    /**
     * Reads exactly one Int to match the single writeInt below, so any new field needs both calls
     * added at the same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reward)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepostNewsDialogStateParcelable> {
        override fun createFromParcel(parcel: Parcel): RepostNewsDialogStateParcelable {
            return RepostNewsDialogStateParcelable(parcel)
        }

        override fun newArray(size: Int): Array<RepostNewsDialogStateParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
