/*
 * Wraps a possibly absent CompetitionStatus under the "status" key, inheriting ApiError fields.
 */
package ru.draroza.data.models.competitions

import com.google.gson.annotations.SerializedName

import ru.draroza.data.models.errors.ApiError

data class CompetitionStatusData(
    @SerializedName("status")
    val status: CompetitionStatus?
) : ApiError()
