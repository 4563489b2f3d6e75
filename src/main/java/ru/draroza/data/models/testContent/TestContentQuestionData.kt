/*
 * Wraps a nullable question under the JSON key testing_content_question and inherits ApiError's
 * members.
 */
package ru.draroza.data.models.testContent

import com.google.gson.annotations.SerializedName

import ru.draroza.data.models.errors.ApiError

data class TestContentQuestionData(
    @SerializedName("testing_content_question")
    val question: TestContentQuestion?
) : ApiError()
