/*
 * Gson reads answer from the JSON key "confirm" inside a mailing's confirm object.
 */
package ru.draroza.data.models.notifications

import com.google.gson.annotations.SerializedName

data class MailingConfirm(
    @SerializedName("confirm")
    val answer: Boolean
)
