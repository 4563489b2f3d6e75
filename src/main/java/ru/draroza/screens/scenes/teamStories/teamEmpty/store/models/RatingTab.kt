/*
 * Models one team-rating tab as a type plus a selection flag, with a factory for the default tabs.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store.models

data class RatingTab(val type: TeamRatingTabType, val isSelected: Boolean = false) {

    companion object {
        /**
         * Federal comes first and starts selected; regional follows unselected.
         */
        fun makeTabs(): List<RatingTab> {
            return listOf(
                RatingTab(type = TeamRatingTabType.FEDERAL, isSelected = true),
                RatingTab(type = TeamRatingTabType.REGIONAL, isSelected = false)
            )
        }
    }
}
