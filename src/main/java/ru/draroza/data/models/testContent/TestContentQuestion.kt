/*
 * Describes one test-content question that Gson reads from snake_case JSON keys, and makes it
 * Parcelable so it can travel through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must keep the same field order: id, enabled, the four nullable ids,
 * createdAt, then both images. Each nullable non-string field is written as a presence int, 0 for
 * null and 1 otherwise, followed by its value only when present. The reader consumes that flag
 * before it decides whether to read a value.
 */
package ru.draroza.data.models.testContent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.draroza.data.models.media.ImageData

data class TestContentQuestion(
    val id: Int,
    val enabled: Boolean?,
    @SerializedName("image_first_id")
    val imageFirstId: Int?,
    @SerializedName("image_second_id")
    val imageSecondId: Int?,
    @SerializedName("event_id")
    val eventId: Int?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("image_first")
    val imageFirst: ImageData?,
    @SerializedName("image_second")
    val imageSecond: ImageData?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a write here needs the same change in createFromParcel, or
     * every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean is written as an int, 1 for true and 0 for false, so a non-null false
            // writes 1 then 0, while null writes only 0.
            parcel.writeInt(if (enabled) 1 else 0)
        }
        if (imageFirstId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageFirstId)
        }
        if (imageSecondId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageSecondId)
        }
        if (eventId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eventId)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        // Parcel strings carry their own null marker, so no presence flag is written before
        // createdAt.
        parcel.writeString(createdAt)
        if (imageFirst == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested image writes its fields inline right after its flag, and
            // ImageData.CREATOR reads them back at the same position.
            imageFirst.writeToParcel(parcel, flags)
        }
        if (imageSecond == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageSecond.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<TestContentQuestion> {
        override fun createFromParcel(parcel: Parcel): TestContentQuestion {
            // Named arguments here are evaluated top to bottom, so each flag is read before its
            // value, just as they were written. For example, a flag of 0 gives null and reads no
            // value.
            return TestContentQuestion(
                id = parcel.readInt(),
                enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                imageFirstId = if (parcel.readInt() == 0) null else parcel.readInt(),
                imageSecondId = if (parcel.readInt() == 0) null else parcel.readInt(),
                eventId = if (parcel.readInt() == 0) null else parcel.readInt(),
                userId = if (parcel.readInt() == 0) null else parcel.readInt(),
                createdAt = parcel.readString(),
                imageFirst = if (parcel.readInt() == 0) null else ImageData.CREATOR.createFromParcel(
                    parcel
                ),
                imageSecond = if (parcel.readInt() == 0) null else ImageData.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<TestContentQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
