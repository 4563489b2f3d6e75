/*
 * An empty Parcelable object that stands for this screen's saved state.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object TeamEmptyStateParcelable : Parcelable
