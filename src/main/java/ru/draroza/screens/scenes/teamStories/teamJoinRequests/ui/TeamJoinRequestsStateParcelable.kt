/*
 * Saves and restores the screen state through its id alone: toState rebuilds the state from
 * defaults, so loading status, page and items are not kept.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsState

@Parcelize
data class TeamJoinRequestsStateParcelable(
    val id: Int
) : Parcelable

fun TeamJoinRequestsStateParcelable.toState() = TeamJoinRequestsState(
    id = id
)

fun TeamJoinRequestsState.toParcelable() = TeamJoinRequestsStateParcelable(
    id = id
)
