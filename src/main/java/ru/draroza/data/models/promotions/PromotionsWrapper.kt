/*
 * Response root whose promotions field comes from the JSON key promotion; it also inherits
 * whatever ApiError declares.
 */
package ru.draroza.data.models.promotions

import com.google.gson.annotations.SerializedName
import ru.draroza.data.models.errors.ApiError

data class PromotionsWrapper (
    @SerializedName("promotion") val promotions: Promotions?
) : ApiError()
