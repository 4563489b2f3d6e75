/*
 * Wraps an optional result read from the JSON key test_result and inherits ApiError's members.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

import ru.draroza.data.models.errors.ApiError

data class PollResultData(
    @SerializedName("test_result")
    val testResult: PollResult?
) : ApiError()
