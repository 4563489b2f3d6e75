/*
 * Repost choice of social network, defaulting to VK, with an initially empty comment.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.models

import ru.draroza.screens.scenes.profileStories.profileDetails.store.models.SocialNetworkType

data class RepostNewsData(
    val network: SocialNetworkType = SocialNetworkType.VK,
    val comment: String = "",
)
