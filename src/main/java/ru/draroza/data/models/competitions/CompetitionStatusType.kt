/*
 * Gson maps wire values "0", "1" and "2" to SENT, ACCEPTED and REJECTED.
 */
package ru.draroza.data.models.competitions

import com.google.gson.annotations.SerializedName

enum class CompetitionStatusType {
    @SerializedName("1")
    ACCEPTED,

    @SerializedName("2")
    REJECTED,

    @SerializedName("0")
    SENT
}
