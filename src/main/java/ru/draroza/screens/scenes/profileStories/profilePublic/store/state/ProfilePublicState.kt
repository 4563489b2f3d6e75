/*
 * Holds the immutable screen state of the public profile store, so changes are made by copying it
 * with new values.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.competitions.CompetitionStatus
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

/**
 * Every field except id has a default, so a state can be built from the id alone; ratingTabs is
 * filled by TabItem.createRatingTabs at construction.
 */
data class ProfilePublicState(
    val id: Int,
    val active: ActiveState = ActiveState.None,
    val user: User? = null,
    val currentUserId: Int = 0,
    val status: CompetitionStatus? = null,
    val ratingTabs: List<TabItem> = TabItem.createRatingTabs(),
    val items: List<ProfileItem> = emptyList(),
): State
