/*
 * Payload with a single confirm flag, written under the JSON key confirm.
 */
package ru.draroza.data.models.push

import com.google.gson.annotations.SerializedName

data class PushConfirmBody( @SerializedName("confirm") val confirm: Boolean )
