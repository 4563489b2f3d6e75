package ru.draroza.screens.scenes.dashboard.store.models

/**
 * The dashboard's tabs, one per item of the bottom_nav menu.
 */
enum class NavigationTab {
    HOME,
    TEAM,
    CHATS,
    PROFILE
}
