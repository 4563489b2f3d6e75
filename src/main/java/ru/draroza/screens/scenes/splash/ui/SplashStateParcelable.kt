/*
 * Parcels a splash state that holds no data, as one shared object. Writing stores a single marker
 * int and reading consumes it, so both directions always yield the same instance.
 */
package ru.draroza.screens.scenes.splash.ui

import android.os.Parcel
import android.os.Parcelable

object SplashStateParcelable : Parcelable {

    @JvmField
    val CREATOR: Parcelable.Creator<SplashStateParcelable> = Creator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The matching readInt in createFromParcel must consume this int, or the parcel data after
        // it would be read out of place.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<SplashStateParcelable> {

        override fun createFromParcel(parcel: Parcel): SplashStateParcelable {
            parcel.readInt()
            return SplashStateParcelable
        }

        override fun newArray(size: Int): Array<SplashStateParcelable?> {
            return arrayOfNulls(size)
        }
    }

}
