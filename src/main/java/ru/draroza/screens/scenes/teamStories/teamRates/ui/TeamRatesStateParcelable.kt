/*
 * Carries only the event id into fragment arguments, parcelized by the plugin.
 */
package ru.draroza.screens.scenes.teamStories.teamRates.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamRatesStateParcelable(val eventId: Int) : Parcelable
