/*
 * Converts between the screen state and its parcelable form, passing only the data field in each
 * direction.
 */
@file:JvmName("SearchAnyStateParcelableKt")

package ru.draroza.screens.scenes.searchStories.searchAny.ui

import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyState

fun SearchAnyStateParcelable.toState(): SearchAnyState = SearchAnyState(data = data)

fun SearchAnyState.toParcelable(): SearchAnyStateParcelable = SearchAnyStateParcelable(data = data)
