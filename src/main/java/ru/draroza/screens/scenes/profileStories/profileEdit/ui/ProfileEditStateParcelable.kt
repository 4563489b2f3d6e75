/*
 * A data-less Parcelable singleton used as the fragment's state argument. It writes one int, and
 * reading consumes that int and returns the same object, so writeToParcel and createFromParcel
 * must stay in step.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.ui

import android.os.Parcel
import android.os.Parcelable

object ProfileEditStateParcelable : Parcelable{
    @JvmField
    val CREATOR: Parcelable.Creator<ProfileEditStateParcelable> =
        object : Parcelable.Creator<ProfileEditStateParcelable> {
            override fun createFromParcel(source: Parcel): ProfileEditStateParcelable {
                source.readInt()
                return ProfileEditStateParcelable
            }

            override fun newArray(size: Int): Array<ProfileEditStateParcelable?> {
                return arrayOfNulls(size)
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
