/*
 * Argument marker for the user-search screen; it holds no data to parcel.
 */
package ru.draroza.screens.scenes.messenger.searchUser.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object SearchUserStateParcelable: Parcelable
