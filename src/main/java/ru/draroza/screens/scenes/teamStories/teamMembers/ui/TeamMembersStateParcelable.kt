/*
 * Team id and owner flag, parcelable so they can travel in fragment arguments.
 */
package ru.draroza.screens.scenes.teamStories.teamMembers.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamMembersStateParcelable(
    val id: Int,
    val isOwner: Boolean,
): Parcelable
