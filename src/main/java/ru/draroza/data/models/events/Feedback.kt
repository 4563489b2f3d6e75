/*
 * Holds a feedback record linking a user, an event and a chosen option, read by Gson from
 * snake_case JSON keys.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

data class Feedback(
    @SerializedName("user_id") val userId: Int?,
    @SerializedName("event_id") val eventId: Int?,
    @SerializedName("option_id") val optionId: Int?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("feedback_option") val feedbackOption: FeedbackOption?
)
