/*
 * Holds the event and report ids as a Parcelable for Android bundles.
 */
package ru.draroza.screens.scenes.reportStories.reports.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportsStateParcelable(
    val eventId: Int,
    val reportId: Int
) : Parcelable
