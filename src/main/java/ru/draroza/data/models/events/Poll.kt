/*
 * Holds a poll that Gson fills from JSON and that moves between Android components as a
 * Parcelable, with each Question written inline in its parcel. Every nullable field is written as
 * an int flag (0 for null, 1 for present), followed by the value only when it is present. The
 * parcel constructor must read the fields in the same order that writeToParcel writes them.
 */
package ru.draroza.data.models.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Poll(
    val items: List<Question>?,

    @SerializedName("results_visibility")
    val resultsVisibility: PollType?,

    @SerializedName("is_quiz")
    val isQuiz: Boolean?,

    val isTest: Boolean?
): Parcelable{
    constructor(parcel: Parcel) : this(
            items = if (parcel.readInt() == 0) {
                null
            } else {
                ArrayList<Question>().apply {
                    for (i in 0 until (parcel.readInt())) {
                        add(Question(parcel))
                    }
                }
            },
            resultsVisibility = if (parcel.readInt() == 0) null else PollType.valueOf(parcel.readString()!!),
            isQuiz = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            isTest = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (resultsVisibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(resultsVisibility.name)
        }
        if (isQuiz == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isQuiz) 1 else 0)
        }
        if (isTest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTest) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Poll> {
        override fun createFromParcel(parcel: Parcel): Poll {
            return Poll(parcel)
        }

        override fun newArray(size: Int): Array<Poll?> {
            return arrayOfNulls(size)
        }
    }
}
