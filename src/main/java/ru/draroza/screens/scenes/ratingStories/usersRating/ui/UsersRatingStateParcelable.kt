/*
 * Carries eventId, the one value kept in fragment arguments and saved state.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UsersRatingStateParcelable(val eventId: Int) : Parcelable
