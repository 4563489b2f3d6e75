/*
 * Argument object for the team screen, holding no data.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object TeamMyStateParcelable : Parcelable
