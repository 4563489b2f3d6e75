/*
 * One search hit as listed under the project, event and report groups of SearchData.
 */
package ru.draroza.data.models.search

import com.google.gson.annotations.SerializedName

import java.util.Date

import ru.draroza.data.models.events.Meta
import ru.draroza.data.models.media.ImageData
import ru.draroza.data.models.user.Location

data class SearchDataItem(
    val id: Int,
    val description: String?,
    val rank: Double?,
    val cover: ImageData?,
    val meta: Meta?,
    val location: Location?,
    val datetime: Date?,
    val address: String?,
    val title: String?,
    @SerializedName("datetime_end")
    val dateTimeEnd: Date?
)
