/*
 * Models the rows of the join-requests list: request cards, shimmer placeholders and a paging row.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.models

import ru.draroza.data.models.teams.TeamJoinRequest

sealed class TeamJoinRequestsItem {

    data class Card constructor(
        val item: TeamJoinRequest
    ) : TeamJoinRequestsItem()

    data object Shimmer : TeamJoinRequestsItem()

    data object Paging : TeamJoinRequestsItem()

    companion object {

        /**
         * Ten Shimmer entries, all the same object.
         */
        fun makeLoadingItems() = Array(10) { Shimmer }.toList()

    }

}
