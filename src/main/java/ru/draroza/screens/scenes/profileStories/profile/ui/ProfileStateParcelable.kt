/*
 * Fieldless parcelable singleton that stands in for ProfileState in fragment arguments.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object ProfileStateParcelable : Parcelable
