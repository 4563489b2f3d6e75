/*
 * Immutable state of the competitions screen, starting at page 1 with placeholder rows from
 * makeCompetitionsLoadingItems; CompetitionsFragment.render reads only items from it.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.competitions.Competition
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

data class CompetitionsState(
    val active: ActiveState = ActiveState.None,
    val currentUserId: Int = 0,
    val nextPage: Int = 1,
    val currentCompetitions: List<Competition> = listOf(),
    val items: List<ProfileItem> = ProfileItem.makeCompetitionsLoadingItems()
) : State
