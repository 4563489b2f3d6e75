/*
 * Describes one poll question with its mode, answer options, attached images and documents, and an
 * optional integer rateAnswer. Gson fills it from JSON, and it moves between Android components as
 * a Parcelable. Poll writes each Question inline in its own parcel, so the read here must consume
 * exactly the fields the write produces, in the same order, which leaves the parcel at the start
 * of the next question. Every nullable field except the question text is preceded by an int flag,
 * 0 for null and 1 for present.
 */
package ru.draroza.data.models.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.draroza.data.models.media.DocumentData
import ru.draroza.data.models.media.ImageData

data class Question(
    val question: String?,
    val mode: QuestionType?,
    val options: List<Option>?,
    val images: List<ImageData>?,
    val docs: List<DocumentData>?,
    @SerializedName("rate_answer")
    val rateAnswer: Int?
) : Parcelable{

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else QuestionType.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) {
                null
            } else {
                ArrayList<Option>().apply {
                    for (i in 0 until (parcel.readInt())) {
                        add(Option.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                ArrayList<ImageData>().apply {
                    for (i in 0 until (parcel.readInt())) {
                        add(ImageData.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                ArrayList<DocumentData>().apply {
                    for (i in 0 until (parcel.readInt())) {
                        add(DocumentData.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing the write order here without changing the parcel constructor shifts every later
     * read, including the reads for any Question that follows in a Poll.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        if (mode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(mode.name)
        }
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(parcel, flags)
            }
        }
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            for (image in images){
                image.writeToParcel(parcel, flags)
            }
        }
        if (docs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(docs.size)
            for(doc in docs){
                doc.writeToParcel(parcel, flags)
            }
        }
        if (rateAnswer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rateAnswer)
        }
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
