/*
 * Holds one answer option that Gson reads from JSON and Android passes between components through
 * a hand-written Parcel format. writeToParcel and Creator.createFromParcel must use the same field
 * order, so a change to one needs the same change in the other.
 */
package ru.draroza.data.models.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class Option(
    val value: String?,
    val custom: Boolean?,
    val uuid: UUID? = null,
    val isSelected: Boolean = false,
    val questionType: QuestionType? = QuestionType.SINGLE_SELECT,
    @SerializedName("is_correct")
    val isCorrect: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        // A presence flag comes first, and the value follows only when it is non-null: custom =
        // false writes 1, 0, while null writes just 0.
        parcel.writeInt(custom?.let { 1 } ?: 0)
        custom?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeSerializable(uuid)
        parcel.writeInt(if (isSelected) 1 else 0)
        // The enum is stored by its name and restored with valueOf, which throws if the name
        // matches no constant.
        parcel.writeInt(questionType?.name?.let { 1 } ?: 0)
        questionType?.name?.let { parcel.writeString(it) }
        parcel.writeInt(isCorrect?.let { 1 } ?: 0)
        isCorrect?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = Option.Creator()

        /**
         * Gives an empty value with a fresh random UUID, unselected, of type SINGLE_SELECT.
         */
        fun createEmptyOption(): Option {
            return Option("", null, UUID.randomUUID(), isCorrect = null)
        }
    }

    class Creator : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            // Nullable values are stored as a presence flag followed by the value
            return Option(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as UUID?,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else QuestionType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }
}
