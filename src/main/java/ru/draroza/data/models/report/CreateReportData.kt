/*
 * Report payload for Gson; description defaults to empty, other fields to null, and applicant is
 * serialized under its own property name.
 */
package ru.draroza.data.models.report

import com.google.gson.annotations.SerializedName

data class CreateReportData(
    @SerializedName("description")
    val description: String = "",
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("quantity")
    val quantity: Double? = null,
    @SerializedName("branch_id")
    val branchId: Int? = null,
    val applicant: String? = null
)
