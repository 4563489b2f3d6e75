/*
 * Parcelable screen state holding only the profile id, passed through fragment arguments.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfilePublicStateParcelable(
    val id: Int
): Parcelable
