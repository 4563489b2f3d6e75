/*
 * Lists the activity kinds a description entry can show.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.models

enum class UserActivityDescriptionType {
    NEWS_DISSEMINATION,
    INDIVIDUAL_EVENTS,
    TEAM_EVENTS
}
