/*
 * Gson model for a report branch: an optional nested Branch plus nullable ids, required-field
 * rules and count, all properties nullable.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

data class ReportBranch(
    val branch: Branch?,
    @SerializedName("event_id")
    val eventId: Int?,
    @SerializedName("tag_id")
    val tagId: Int?,
    @SerializedName("branch_id")
    val branchId: Int?,
    @SerializedName("report_required_fields")
    val reportRequiredFields: ReportRequiredFields?,
    @SerializedName("report_count")
    val reportCount: Int? = null
)
