/*
 * A fieldless parcelable object standing for the rating screen's saved state.
 */
package ru.draroza.screens.scenes.ratingStories.rating.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object RatingStateParcelable : Parcelable
