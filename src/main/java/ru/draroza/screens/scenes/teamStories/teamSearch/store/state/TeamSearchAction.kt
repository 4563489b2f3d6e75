/*
 * Actions the team-search store receives: back clicks, query edits and team clicks, plus the
 * progress of a team lookup.
 */
package ru.draroza.screens.scenes.teamStories.teamSearch.store.state

import ru.draroza.data.models.teams.RatingTeam
import ru.draroza.mvi.entities.Action

sealed class TeamSearchAction : Action {
    data object OnBackClick : TeamSearchAction()
    data class OnQueryChange(val query: String) : TeamSearchAction()
    data class OnTeamClick(val id: Int) : TeamSearchAction()

    /**
     * Lookup outcomes; only Succeed carries the found teams.
     */
    sealed class TeamProgress : TeamSearchAction() {
        data object Loading : TeamProgress()
        data object Failed : TeamProgress()
        data class Succeed(
            val items: List<RatingTeam>
        ) : TeamProgress()
    }
}
