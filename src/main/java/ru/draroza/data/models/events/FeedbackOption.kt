/*
 * Pairs a feedback option id with its nullable title.
 */
package ru.draroza.data.models.events

data class FeedbackOption(
    val id: Int,
    val title: String?
)
