/*
 * Describes an event type for Gson; branch has no @SerializedName, so its JSON key is its field
 * name.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

data class EventType(
        @SerializedName("report_required_fields")
        val reportRequiredFields: ReportRequiredFields? = null,
        @SerializedName("is_special")
        val isSpecial: Boolean? = false,
        val branch: ReportBranch? = null
)
