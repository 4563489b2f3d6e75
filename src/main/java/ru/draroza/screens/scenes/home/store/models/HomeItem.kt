/*
 * Models the rows of a home list (a stories strip, event cards, shimmer placeholders and a paging
 * row) plus ready-made loading lists.
 */
package ru.draroza.screens.scenes.home.store.models

import ru.draroza.data.models.events.EventShort

sealed class HomeItem {
    data class Stories(val items: List<StoryItem>): HomeItem()

    data class EventCard(val item: EventShort): HomeItem()

    data object EventShimmer: HomeItem()

    data object EventPaging: HomeItem()

    companion object {
        /**
         * Gives 11 rows: one stories row holding ten loading stories, then ten shimmers.
         */
        fun makeLoadingItems(): List<HomeItem> {
            return listOf(
                Stories(StoryItem.makeLoadingItems())
            ) + Array(10) { EventShimmer }.toList()
        }

        fun makeEventLoadingItems(): List<HomeItem> {
            return Array(10) { EventShimmer }.toList()
        }
    }
}
