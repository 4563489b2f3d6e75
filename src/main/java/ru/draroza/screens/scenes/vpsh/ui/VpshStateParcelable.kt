/*
 * A stateless Parcelable singleton used as the screen's saved state. It writes one int to the
 * parcel and reads it back, and unparcelling always returns the same object.
 */
package ru.draroza.screens.scenes.vpsh.ui

import android.os.Parcel
import android.os.Parcelable

object VpshStateParcelable : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<VpshStateParcelable> {
        override fun createFromParcel(source: Parcel): VpshStateParcelable {
            source.readInt()
            return VpshStateParcelable
        }

        override fun newArray(size: Int): Array<VpshStateParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
