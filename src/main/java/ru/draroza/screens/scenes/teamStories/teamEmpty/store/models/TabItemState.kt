/*
 * Holds a tab's title, text color and background id as plain values.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store.models

data class TabItemState(
        val title: String,
        val textColor: Int,
        val backgroundResId: Int
)
