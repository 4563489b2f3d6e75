/*
 * Holds the event id that survives being saved in fragment arguments.
 */
package ru.draroza.screens.scenes.pollStories.poll.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PollStateParcelable(
    val eventId: Int
) : Parcelable
