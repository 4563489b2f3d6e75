/*
 * Singleton Parcelable that carries no screen data. It writes a single int 1 and, when read back,
 * consumes that int and returns the same object.
 */
package ru.draroza.screens.scenes.addressSelect.ui

import android.os.Parcel
import android.os.Parcelable

object AddressSelectStateParcelable : Parcelable {
  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(1)
  }

  override fun describeContents(): Int = 0

  @JvmField
  val CREATOR: Parcelable.Creator<AddressSelectStateParcelable> = object : Parcelable.Creator<AddressSelectStateParcelable> {
    override fun createFromParcel(parcel: Parcel): AddressSelectStateParcelable {
      // The written int must still be read so the parcel's read position matches what was written.
      parcel.readInt()
      return AddressSelectStateParcelable
    }

    override fun newArray(size: Int): Array<AddressSelectStateParcelable?> = arrayOfNulls(size)
  }
}
