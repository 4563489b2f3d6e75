/*
 * Holds tracking text, a mailing id and a confirm flag, with the last two mapped from snake_case
 * JSON keys through Gson.
 */
package ru.draroza.data.models.base

import com.google.gson.annotations.SerializedName

data class Tracking(
    val text: String,
    @SerializedName("mailing_id") val mailingId: Int,
    @SerializedName("with_confirm") val withConfirm: Boolean,
)
