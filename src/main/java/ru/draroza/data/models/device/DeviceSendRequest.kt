/*
 * Request body pairing a token with a device id; Gson writes them under the keys "token" and
 * "device_id".
 */
package ru.draroza.data.models.device

import com.google.gson.annotations.SerializedName

data class DeviceSendRequest(
    @SerializedName("token") val token: String,
    @SerializedName("device_id") val deviceId: String
)
