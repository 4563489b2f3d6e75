/*
 * Wraps a single desire limit record read from the "desire" key.
 */
package ru.draroza.data.models.activity

import com.google.gson.annotations.SerializedName
import ru.draroza.data.models.errors.ApiError

data class MyActivityLimit(

    @SerializedName("desire")
    val desire: DesireLimit

) : ApiError()
