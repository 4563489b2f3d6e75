/*
 * Parcelable screen arguments that carry only the event id.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TestContentCreateStateParcelable(
    val eventId: Int,
) : Parcelable
