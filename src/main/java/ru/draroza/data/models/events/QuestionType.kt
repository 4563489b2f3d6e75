/*
 * Defines the two question modes; Gson maps the JSON strings "one" and "many" to them, and getType
 * maps plain text the same way.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

enum class QuestionType(val value:String) {
    @SerializedName("one")
    SINGLE_SELECT("one"),
    @SerializedName("many")
    MULTISELECT("many");

    companion object {
        /**
         * Matching is exact and case-sensitive; unknown text returns null.
         */
        fun getType(text :String) : QuestionType?{
            return values().firstOrNull { it.value == text }
        }
    }


}
