/*
 * Gson reads per-network repost permission flags from the VK and OK keys, and each flag is null
 * when its key is absent; the class also inherits ApiError's members.
 */
package ru.draroza.data.models.social

import com.google.gson.annotations.SerializedName
import ru.draroza.data.models.errors.ApiError

data class RepostingPermissionsData(
    @SerializedName("VK")
    val canRepostInVk: Boolean?,
    @SerializedName("OK")
    val canRepostInOk: Boolean?
) : ApiError()
