/*
 * Enumerates tab kinds and maps each one to a display title and, for some kinds, a string value.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store.models

enum class TabType {
    RATING_FEDERAL,
    RATING_REGIONAL,
    SEARCH_EVENTS,
    SEARCH_USERS,
    SEARCH_TEAMS,
    NOTIFICATIONS_INFORMATION,
    NOTIFICATIONS_SYSTEM,
    FRIEND_REQUESTS_INCOMING,
    FRIEND_REQUESTS_OUTGOING;

    val title: String
        get() = when (this) {
            RATING_FEDERAL -> "Федеральный"
            RATING_REGIONAL -> "Региональный"
            SEARCH_EVENTS -> "События"
            SEARCH_USERS -> "Пользователи"
            SEARCH_TEAMS -> "Команды"
            NOTIFICATIONS_INFORMATION -> "Информационные"
            NOTIFICATIONS_SYSTEM -> "Системные"
            FRIEND_REQUESTS_INCOMING -> "Входящие"
            FRIEND_REQUESTS_OUTGOING -> "Исходящие"
        }

    val stringValue: String
        get() = when (this) {
            RATING_FEDERAL -> "general"
            RATING_REGIONAL -> "region"
            SEARCH_USERS -> "users"
            else -> ""
        }
}
