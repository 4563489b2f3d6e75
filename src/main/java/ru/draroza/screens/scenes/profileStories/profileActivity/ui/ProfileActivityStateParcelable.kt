/*
 * Fragment arguments that carry only the viewed user's id.
 */
package ru.draroza.screens.scenes.profileStories.profileActivity.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileActivityStateParcelable(
    val userId: Int,
) : Parcelable
