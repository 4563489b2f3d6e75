/*
 * A filter option paired with its on/off state, made Parcelable by hand so it can pass through
 * Bundles. The constant is written by its name and the flag as an int.
 */
package ru.draroza.data.models.filters

import android.os.Parcel
import android.os.Parcelable

data class FilterElement(
    val type: FilterElementType,
    val isSelected: Boolean = false
) : Parcelable {

    /**
     * Write order (name, then flag) must match the read order in createFromParcel, and valueOf
     * there throws if the name matches no constant.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterElement> {
        override fun createFromParcel(parcel: Parcel): FilterElement {
            return FilterElement(
                type = FilterElementType.valueOf(parcel.readString()!!),
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FilterElement?> {
            return arrayOfNulls(size)
        }
    }

}
