/*
 * Holds the list of BlockItem blocks that make up a promotion's content.
 */
package ru.draroza.data.models.promotions

import com.google.gson.annotations.SerializedName

data class PromotionData (
    @SerializedName("blocks") val blocks: List<BlockItem>?
)
