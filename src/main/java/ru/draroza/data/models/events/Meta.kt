/*
 * Holds statistics that Gson fills from JSON, with @SerializedName mapping snake_case keys such as
 * member_count onto the camelCase properties.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so any key absent from the JSON leaves that
 * property null, and readers must handle null for each field.
 */
data class Meta(
    val branches: List<ReportBranch>?,
    val mark: Tag?,
    @SerializedName("member_count") val memberCount: Int?,
    @SerializedName("report_count") val reportCount: Int?,
    @SerializedName("event_count") val eventCount: Int?,
    @SerializedName("rating_team") val ratingTeam: Double?,
    @SerializedName("followings_count") val followingsCount: Int?,
    @SerializedName("confirm_positive") val confirmPositive: Int?,
    @SerializedName("confirm_negative") val confirmNegative: Int?,
    @SerializedName("fed_rate") val fedRate: Double?,
    @SerializedName("reg_rate") val regRate: Double?,
    @SerializedName("fed_rate_prev_month") val fedRatePrevMonth: Double?,
    @SerializedName("reg_rate_prev_month") val regRatePrevMonth: Double?,
    @SerializedName("fed_position") val fedPosition: Int?,
    @SerializedName("reg_position") val regPosition: Int?,
    @SerializedName("fed_position_prev") val fedPositionPrev: Int?,
    @SerializedName("reg_position_prev") val regPositionPrev: Int?
)
