/*
 * Holds a Gson-mapped summary of one event, with JSON keys bound through @SerializedName, and
 * works out from its dates whether the event is already over. Counts, previews, flags and likes
 * may be absent, but id, title, start date and the new flag are declared non-null.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

import java.util.Date

data class EventShort(
        @SerializedName("id")
        var id: Int,
        @SerializedName("full_count")
        var fullCount: Int,
        @SerializedName("title")
        var title: String,
        @SerializedName("short_description")
        var shortDescription: String?,
        @SerializedName("marks")
        var marks: List<Tag>?,
        @SerializedName("is_special")
        var isSpecial: Boolean?,
        @SerializedName("is_general")
        var isGeneral: Boolean?,
        @SerializedName("start")
        var startDate: Date,
        @SerializedName("finish")
        var finishDate: Date?,
        @SerializedName("is_news")
        var isNews: Boolean?,
        @SerializedName("cover")
        var cover: String?,
        @SerializedName("members_count")
        var membersCount: Int?,
        @SerializedName("reports_count")
        var reportsCount: Int?,
        @SerializedName("members_preview")
        var membersPreview: List<EventMemberPreview>?,
        @SerializedName("rate_report")
        var rateReport: Double?,
        @SerializedName("is_new")
        var isNew: Boolean,
        @SerializedName("likes")
        val likes: Likes? = null
) {

        companion object {
                /**
                 * Kept as an Int, since 86,400,000 fits; it is widened to Long when subtracted
                 * from the current time.
                 */
                private const val DAY_MILLISECONDS = 24 * 60 * 60 * 1000 // one day in milliseconds
        }

        /**
         * With a finish date, the event has passed once that moment is before now. Without one,
         * the start must be over a day old: a start 25 hours ago counts as passed, 23 hours ago
         * does not.
         */
        fun isPassed(): Boolean {
                val now = Date()
                return if (finishDate == null) {
                        startDate.before(Date(now.time - DAY_MILLISECONDS))
                } else {
                        finishDate!!.before(now)
                }
        }
}
