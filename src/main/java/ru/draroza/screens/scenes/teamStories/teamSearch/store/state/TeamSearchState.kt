/*
 * Team search screen state: activity status, typed query and shown items, plus derived empty-view
 * flags.
 */
package ru.draroza.screens.scenes.teamStories.teamSearch.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.RatingTeamItem

data class TeamSearchState(
    val active: ActiveState = ActiveState.None,
    val query: String = "",
    val items: List<RatingTeamItem> = listOf()
) : State {
    /**
     * With no items, queries of 3 or more characters count as nothing found, and shorter ones as
     * request empty.
     */
    val isNothingFound: Boolean
        get() = query.length > 2 && items.isEmpty()
    val isRequestEmpty: Boolean
        get() = query.length < 3 && items.isEmpty()
}
