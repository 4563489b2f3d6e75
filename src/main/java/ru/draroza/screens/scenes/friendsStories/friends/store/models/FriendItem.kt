/*
 * Rows for the friends list: real friend cards, flagged as an incoming request or one the user
 * sent, plus shimmer and paging placeholders.
 */
package ru.draroza.screens.scenes.friendsStories.friends.store.models

import ru.draroza.data.models.profile.Friend

sealed class FriendItem {
    data class Card(
        val item: Friend,
        val isRequest: Boolean,
        val isMySent: Boolean = false
    ): FriendItem()

    data object Shimmer: FriendItem()
    data object Paging: FriendItem()

    companion object {
        /**
         * For example, count 3 yields three Shimmer rows; a negative count makes Array throw.
         */
        fun makeLoadingItems(count: Int): List<FriendItem> {
            return Array(count) { Shimmer }.toList()
        }
    }
}
