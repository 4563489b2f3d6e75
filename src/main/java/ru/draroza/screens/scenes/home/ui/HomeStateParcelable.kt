/*
 * Empty parcelable object standing for the home screen's saved state.
 */
package ru.draroza.screens.scenes.home.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object HomeStateParcelable : Parcelable
