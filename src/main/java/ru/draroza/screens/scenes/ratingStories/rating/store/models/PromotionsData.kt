/*
 * Data holder with a single status string and no behaviour of its own.
 */
package ru.draroza.screens.scenes.ratingStories.rating.store.models

data class PromotionsData(
    val status: String
)
