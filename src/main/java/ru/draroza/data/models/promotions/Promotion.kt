/*
 * A single promotion, made of its alias, its title and a PromotionData whose blocks hold the rows.
 */
package ru.draroza.data.models.promotions

import com.google.gson.annotations.SerializedName

data class Promotion (
    @SerializedName("alias") val alias: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("data") val data: PromotionData?
)
