/*
 * Singleton parcelable with no fields, saved in place of main screen state.
 */
package ru.draroza.erza.activity.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object MainStateParcelable : Parcelable
