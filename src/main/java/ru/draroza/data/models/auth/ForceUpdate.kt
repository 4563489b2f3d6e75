/*
 * Maps the force_text and android_version JSON fields through Gson; only forceText is declared
 * nullable.
 */
package ru.draroza.data.models.auth

import com.google.gson.annotations.SerializedName

data class ForceUpdate(
    @SerializedName("force_text")
    val forceText: String?,
    @SerializedName("android_version")
    val androidVersion: String,
)
