/*
 * Models entries of a period selector: a shimmer placeholder while loading, or a filter tab
 * carrying its selection flag.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.store.models

import ru.draroza.data.models.filters.FilterElementType

sealed class PeriodItem {
    data object Shimmer : PeriodItem()

    data class Tab(
        val item: FilterElementType,
        val isSelected: Boolean,
    ) : PeriodItem()

    companion object {
        /**
         * Returns count copies of the same Shimmer object; a count of zero gives an empty list.
         */
        fun makeLoadingItems(count: Int): List<Shimmer> = List(count) { Shimmer }
    }
}
