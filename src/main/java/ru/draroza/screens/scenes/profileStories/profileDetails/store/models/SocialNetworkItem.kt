/*
 * Entries of a social network list: a card with a network type and link, or a single addition
 * marker.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store.models

sealed class SocialNetworkItem {
    data class Card(val type: SocialNetworkType, val link: String): SocialNetworkItem()
    data object Addition: SocialNetworkItem()
}
