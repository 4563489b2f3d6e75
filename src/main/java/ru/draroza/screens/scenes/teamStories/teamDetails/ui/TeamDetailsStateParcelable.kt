/*
 * Carries the team id across fragment arguments and saved state.
 */
package ru.draroza.screens.scenes.teamStories.teamDetails.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamDetailsStateParcelable(val id: Int) : Parcelable
