/*
 * Carries the dialog's event id through a `Parcel` so it can travel in fragment arguments.
 * `writeToParcel` and `createFromParcel` must read and write fields in the same order, and at
 * present that is a single Int.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog.ui

import android.os.Parcel
import android.os.Parcelable

data class SocialLinkDialogStateParcelable(
    val eventId: Int
) : Parcelable {
    /**
     * Returns 0 because the parcel contains no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(eventId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialLinkDialogStateParcelable> {
            override fun newArray(size: Int): Array<SocialLinkDialogStateParcelable?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): SocialLinkDialogStateParcelable {
                return parcel.run {
                    SocialLinkDialogStateParcelable(
                        eventId = parcel.readInt()
                    )
                }
            }
        }
    }
}
