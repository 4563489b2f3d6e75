/*
 * Holds what an event item header shows: images, member avatar strings, the current reaction and
 * an optional member count, defaulting to empty, NONE and null.
 */
package ru.draroza.screens.scenes.home.store.models

import ru.draroza.data.models.events.ReactionType

data class EventItemHeaderState(
    val eventImages: List<EventHeaderImageItem> = emptyList(),
    val membersAvatars: List<String> = emptyList(),
    val reactionType: ReactionType = ReactionType.NONE,
    val membersCount: Int? = null
) {
    companion object {
        /**
         * Unlike the constructor, create takes all four values with no defaults, though
         * membersCount may still be null.
         */
        fun create(
            eventImages: List<EventHeaderImageItem>,
            membersAvatars: List<String>,
            reactionType: ReactionType,
            membersCount: Int?,
        ) : EventItemHeaderState {
            return EventItemHeaderState(
                eventImages = eventImages,
                membersAvatars = membersAvatars,
                reactionType = reactionType,
                membersCount = membersCount
            )
        }
    }
}
