/*
 * Holds one day of activity figures that Gson reads from short JSON keys, each metric with a
 * relative and an absolute value, and can build a zero-filled list for a range of dates.
 */
package ru.draroza.data.models.activity

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DailyActivity(

    @SerializedName("d")
    val date: Date?,

    @SerializedName("t")
    val teamEvents: Double?,

    @SerializedName("abs_t")
    val absoluteTeamEvents: Double?,

    @SerializedName("i")
    val individualEvents: Double?,

    @SerializedName("abs_i")
    val absoluteIndividualEvents: Double?,

    @SerializedName("r")
    val newsDistribution: Double?,

    @SerializedName("abs_r")
    val absoluteNewsDistribution: Double?

) {
    companion object {
        /**
         * Builds size entries, taking entry i's date from dateList[i] and setting every metric to
         * 0.0; a size above dateList.size throws, and extra dates are ignored.
         */
        fun emptyList(size: Int, dateList: List<Date>) = Array(size) { index ->
            DailyActivity(
                date = dateList[index],
                teamEvents = 0.0,
                absoluteTeamEvents = 0.0,
                individualEvents = 0.0,
                absoluteIndividualEvents = 0.0,
                newsDistribution = 0.0,
                absoluteNewsDistribution = 0.0
            )
        }.toList()
    }
}
