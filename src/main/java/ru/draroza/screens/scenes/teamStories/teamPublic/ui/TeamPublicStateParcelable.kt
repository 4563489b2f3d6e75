/*
 * Parcelable holder for the team id, the only state kept in the fragment arguments.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamPublicStateParcelable(
    val id: Int,
) : Parcelable
