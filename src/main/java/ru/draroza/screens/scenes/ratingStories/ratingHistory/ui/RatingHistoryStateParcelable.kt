/*
 * A Parcelable that keeps only the userId in the fragment arguments.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RatingHistoryStateParcelable(
    val userId: Int,
): Parcelable
