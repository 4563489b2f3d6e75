/*
 * Carries no data across saves: conversion gives either a fresh default SearchState or the one
 * singleton object.
 */
package ru.draroza.screens.scenes.searchStories.search.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchState

@Parcelize
object SearchStateParcelable : Parcelable

fun SearchStateParcelable.toState(): SearchState = SearchState()

fun SearchState.toParcelable(): SearchStateParcelable = SearchStateParcelable
