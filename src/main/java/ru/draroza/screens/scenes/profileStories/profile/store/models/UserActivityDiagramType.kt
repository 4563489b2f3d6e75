/*
 * Selects which of three diagram sizes a day's activity state renders with.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.models

enum class UserActivityDiagramType {
    LARGE,
    MEDIUM,
    SMALL
}
