/*
 * Lists the three places a tags container can appear in.
 */
package ru.draroza.screens.scenes.home.store.models

enum class TagsContainerViewType {
    EVENT_CARD, EVENT_DETAILS,
    MY_ACTIVITIES
}
