/*
 * Empty parcelable marker used as this screen's saved-state argument.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object ProfileDetailsStateParcelable : Parcelable
