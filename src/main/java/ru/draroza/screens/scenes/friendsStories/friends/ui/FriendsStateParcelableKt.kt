/*
 * Converts between the argument and FriendsState; only id carries over, while every other field
 * takes its default.
 */
@file:JvmName("FriendsStateParcelableKt")

package ru.draroza.screens.scenes.friendsStories.friends.ui

import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsState

fun FriendsStateParcelable.toState() = FriendsState(
    id = id
)

fun FriendsState.toParcelable() = FriendsStateParcelable(id)
