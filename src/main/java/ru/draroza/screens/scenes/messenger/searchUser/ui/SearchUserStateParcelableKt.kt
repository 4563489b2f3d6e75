/*
 * Maps between the empty argument marker and screen state: restoring yields the default state, and
 * saving discards every field.
 */
@file:JvmName("SearchUserStateParcelableKt")

package ru.draroza.screens.scenes.messenger.searchUser.ui

import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserState

fun SearchUserStateParcelable.toState(): SearchUserState = SearchUserState()

fun SearchUserState.toParcelable(): SearchUserStateParcelable = SearchUserStateParcelable
