/*
 * Fragment argument holding only the id for the friends screen.
 */
package ru.draroza.screens.scenes.friendsStories.friends.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FriendsStateParcelable(
    val id: Int,
) : Parcelable
