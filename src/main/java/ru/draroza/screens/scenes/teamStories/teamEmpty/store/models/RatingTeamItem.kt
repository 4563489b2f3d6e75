/*
 * Models a rating-list row as either a loaded team card or a loading placeholder.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store.models

import ru.draroza.data.models.teams.RatingTeam

sealed class RatingTeamItem {

    data class Card(val item: RatingTeam) : RatingTeamItem()

    data object Shimmer : RatingTeamItem()

    companion object {

        fun makeLoadingItems(count: Int): List<RatingTeamItem> {
            // Fills the list with count references to the one Shimmer object; zero gives an empty
            // list and a negative count throws.
            return Array(count) { Shimmer }.toList()
        }
    }
}
