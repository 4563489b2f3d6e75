/*
 * Holds one quiz question with its mode, answer options, attachments (as objects and as int ids),
 * a results map and a correctness flag, and carries it between Android components through a
 * Parcel. writeToParcel writes the fields in a fixed order, with each list or map preceded by its
 * size, and CREATOR.createFromParcel reads them back in exactly that order. Adding, removing or
 * reordering a field therefore means changing both methods together, or every later read is
 * misaligned.
 */
package ru.draroza.data.models.events

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.draroza.data.models.media.DocumentData
import ru.draroza.data.models.media.ImageData
import ru.draroza.data.models.media.Media

data class QuestionData(
    val question: String,
    val mode: QuestionType,
    val rateAnswer: Int,
    val options: List<Option>,
    val images: List<ImageData> = emptyList(),
    val docs: List<DocumentData> = emptyList(),
    val imageIds : List<Int> = emptyList(),
    val docIds : List<Int> = emptyList(),
    val imageList : List<Media> = emptyList(),
    val docList : List<DocumentData> = emptyList(),
    var results : HashMap<String, Int> = hashMapOf(),
    var isCorrectAnswer : Boolean = false,
) : Parcelable {
    /**
     * True only for MULTISELECT; SINGLE_SELECT gives false.
     */
    fun isManyOptionMode(): Boolean = mode == QuestionType.MULTISELECT


    /**
     * The companion is named CREATOR so Android finds the Parcelable.Creator it needs to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<QuestionData>
    {
        /**
         * Reads a size, then that many Media through the kotlinx.parcelize creator for Media,
         * mirroring how imageList is written.
         */
        private fun Parcel.readMediaList() = mutableListOf<Media>().apply {
            val size = readInt()
            repeat(size) { add(parcelableCreator<Media>().createFromParcel(this@readMediaList)) }
        }
        private fun Parcel.readImageList() = mutableListOf<ImageData>().apply {
            val size = readInt()
            repeat(size) { add(ImageData.CREATOR.createFromParcel(this@readImageList)) }
        }

        /**
         * Shared by docs and docList, which are written in the same size-then-items format.
         */
        private fun Parcel.readDocsList() = mutableListOf<DocumentData>().apply {
            val size = readInt()
            repeat(size) { add(DocumentData.CREATOR.createFromParcel(this@readDocsList)) }
        }
        /**
         * Returns a list of ints rather than an array: a size followed by that many ints, matching
         * imageIds and docIds.
         */
        private fun Parcel.readIntArray() = mutableListOf<Int>().apply {
            val size = readInt()
            repeat(size) { add(readInt()) }
        }

        /**
         * Reads in the same order writeToParcel writes. The !! calls hold because question, the
         * mode name and map keys are non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): QuestionData {
            return QuestionData(
                question = parcel.readString()!!,
                mode = QuestionType.valueOf(parcel.readString()!!),
                rateAnswer = parcel.readInt(),
                options = mutableListOf<Option>().apply {
                    val size = parcel.readInt()
                    repeat(size) { add(Option.CREATOR.createFromParcel(parcel)) }
                },
                images = parcel.readImageList(),
                docs = parcel.readDocsList(),
                imageIds = parcel.readIntArray(),
                docIds = parcel.readIntArray(),
                imageList = parcel.readMediaList(),
                docList = parcel.readDocsList(),
                results = hashMapOf<String, Int>().apply {
                    // Rebuilds results from size-prefixed key/value pairs, so the HashMap
                    // iteration order used when writing does not matter.
                    val size = parcel.readInt()
                    repeat(size) { put(parcel.readString()!!, parcel.readInt()) }
                },
                isCorrectAnswer = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<QuestionData?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Example: two options and empty lists write question, mode name, rateAnswer, 2, both options,
     * then 0 for each of the six empty collections, then the flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(mode.name)
        parcel.writeInt(rateAnswer)
        parcel.writeInt(options.size)
        options.forEach { it.writeToParcel(parcel,flags) }

        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel,flags) }

        parcel.writeInt(docs.size)
        docs.forEach { it.writeToParcel(parcel,flags) }

        parcel.writeInt(imageIds.size)
        imageIds.forEach { parcel.writeInt(it) }

        parcel.writeInt(docIds.size)
        docIds.forEach { parcel.writeInt(it) }
        parcel.writeInt(imageList.size)
        imageList.forEach { it.writeToParcel(parcel,flags) }

        parcel.writeInt(docList.size)
        docList.forEach { it.writeToParcel(parcel,flags) }

        parcel.writeInt(results.size)
        results.entries.forEach { (key, value) -> parcel.writeString(key); parcel.writeInt(value) }

        // 1 for true and 0 for false, read back as != 0.
        parcel.writeInt(if (isCorrectAnswer) 1 else 0)
    }
}
