/*
 * Gson-mapped mailing attached to a notification; every field is nullable, so absent JSON keys
 * arrive as null.
 */
package ru.draroza.data.models.notifications

import com.google.gson.annotations.SerializedName

data class Mailing(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("confirm")
    val confirm: MailingConfirm?,

    @SerializedName("with_confirm")
    val withConfirm: Boolean?,
)
