/*
 * Holds one page of team ratings with paging counters and a total, plus a separate entry read from
 * the data_last JSON key.
 */
package ru.draroza.data.models.teams

import com.google.gson.annotations.SerializedName

import ru.draroza.data.models.base.PaginationData
import ru.draroza.data.models.errors.ApiError

/**
 * dataLast is nullable, so a response may leave it out.
 */
data class TeamsRating(
        override val perPage : Int,
        override val page : Int,
        override val lastPage : Int,
        val total : Int,
        val data : List<RatingTeam>,
        @SerializedName("data_last")
        val dataLast : RatingTeam?
) : ApiError(), PaginationData
