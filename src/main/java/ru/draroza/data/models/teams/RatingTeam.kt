/*
 * Team rating row, parsed from JSON or built from a search result.
 */
package ru.draroza.data.models.teams

import com.google.gson.annotations.SerializedName
import ru.draroza.data.models.search.SearchDataItem

data class RatingTeam(
    val id: Int?,
    val title: String?,
    val rate: Double?,
    @SerializedName("count_member") val countMember: Int?,
    @SerializedName("project_cover") val cover: String?,
    var place: Int
)
{
    companion object {
        /**
         * Takes rank as rate; a missing member count becomes 0, a missing cover URL an empty
         * string, and place starts at 0 until assigned.
         */
        fun fromSearchItem(data: SearchDataItem): RatingTeam {
            return RatingTeam(
                id = data.id,
                title = data.title,
                rate = data.rank,
                countMember = data.meta?.memberCount ?: 0,
                cover = data.cover?.image?.secureUrl ?: "",
                place = 0
            )
        }
    }
}
