/*
 * Wraps a ForceUpdate read from the force_update JSON key, as an ApiError subclass.
 */
package ru.draroza.data.models.auth

import com.google.gson.annotations.SerializedName
import ru.draroza.data.models.errors.ApiError

data class ForceUpdateWrapper(
    @SerializedName("force_update")
    val forceUpdate: ForceUpdate,
) : ApiError()
