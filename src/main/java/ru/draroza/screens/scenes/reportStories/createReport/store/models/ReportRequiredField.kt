/*
 * Names the report fields a form can require, each with a string value. The enum is Parcelable and
 * is written to a parcel by its constant name.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.models

import android.os.Parcel
import android.os.Parcelable

enum class ReportRequiredField(val value: String) : Parcelable {
    MEDIA("MEDIA"),
    TEXT("TEXT"),
    GEO("GEO"),
    POST("POST"),
    AUDIO("AUDIO"),
    APPLICANT("APPLICANT"),
    QUANTITY("QUANTITY");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<ReportRequiredField> {

        // The parcel holds the constant name, not its value
        override fun createFromParcel(parcel: Parcel): ReportRequiredField = enumValueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ReportRequiredField?> = arrayOfNulls(size)

    }

    companion object {

        /**
         * Looks up by the string value rather than the constant name and returns null when nothing
         * matches, instead of throwing.
         */
        fun valueOf(value: String): ReportRequiredField? = ReportRequiredField.values().firstOrNull { it.value == value }

        @JvmField
        val CREATOR: Parcelable.Creator<ReportRequiredField> = Creator()
    }
}
