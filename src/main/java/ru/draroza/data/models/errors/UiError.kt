/*
 * Error data for the UI, carrying a numeric code, an optional message and a no-connection flag,
 * each serialized by Gson under its own name.
 */
package ru.draroza.data.models.errors

import com.google.gson.annotations.SerializedName
import java.net.HttpURLConnection

data class UiError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("isNoConnection")
    val isNoConnection: Boolean
) {
    /**
     * True only when code is 401; the empty() value's code of 0 gives false.
     */
    val isUnauthorized: Boolean
        get() = code == HttpURLConnection.HTTP_UNAUTHORIZED

    companion object {
        fun empty(): UiError {
            return UiError(0, null, false)
        }
    }
}
