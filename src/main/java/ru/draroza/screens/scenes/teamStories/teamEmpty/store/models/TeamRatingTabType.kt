/*
 * Names the two team-rating tab kinds and gives each a filter value.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store.models

enum class TeamRatingTabType {
    FEDERAL,
    REGIONAL;

    val filterValue: String
        get() = when (this) {
            FEDERAL -> ""
            REGIONAL -> "region"
        }
}
