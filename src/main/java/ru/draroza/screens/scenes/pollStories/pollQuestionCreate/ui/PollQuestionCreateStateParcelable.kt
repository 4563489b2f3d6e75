/*
 * Writes the poll question editor's state, a quiz flag and an optional edited question, into a
 * Parcel and rebuilds it from one through CREATOR.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui

import android.os.Parcel
import android.os.Parcelable

import ru.draroza.data.models.events.Question

data class PollQuestionCreateStateParcelable(
    val isQuiz: Boolean,
    val editedQuestion: Question?
) : Parcelable {
    class Creator : Parcelable.Creator<PollQuestionCreateStateParcelable> {
        override fun createFromParcel(parcel: Parcel): PollQuestionCreateStateParcelable {
            // Reads must follow writeToParcel's order: the Int flag first, then the question.
            return PollQuestionCreateStateParcelable(
                parcel.readInt() != 0,
                parcel.readParcelable(PollQuestionCreateStateParcelable::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PollQuestionCreateStateParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, the form Android looks up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PollQuestionCreateStateParcelable> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isQuiz) 1 else 0)
        parcel.writeParcelable(editedQuestion, flags)
    }
}
