/*
 * Keeps no search data when saved. The parcelable is a stateless object, so toParcelable discards
 * the query and results, and toState always rebuilds a default TeamSearchState.
 */
package ru.draroza.screens.scenes.teamStories.teamSearch.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchState

@Parcelize
object TeamSearchStateParcelable : Parcelable

fun TeamSearchStateParcelable.toState(): TeamSearchState = TeamSearchState()

fun TeamSearchState.toParcelable(): TeamSearchStateParcelable = TeamSearchStateParcelable
