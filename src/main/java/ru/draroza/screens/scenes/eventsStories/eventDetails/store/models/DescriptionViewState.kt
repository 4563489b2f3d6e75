/*
 * Description text plus expanded flag, defaulting to empty and collapsed.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.models

data class DescriptionViewState(
    val description: String = "",
    val isExpanded: Boolean = false,
)
