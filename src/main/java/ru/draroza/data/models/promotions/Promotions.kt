/*
 * Pairs two Promotion entries, read from the JSON keys special and by_status; either may be null.
 */
package ru.draroza.data.models.promotions

import com.google.gson.annotations.SerializedName

data class Promotions (
    @SerializedName("special") val special: Promotion?,
    @SerializedName("by_status") val byStatus: Promotion?

)
