/*
 * Kinds of rating, each carrying a Russian label string in value.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store.models

enum class RatingType(val value: String) {
    FEDERAL("Федеральный рейтинг:"),
    REGIONAL("Региональный рейтинг:"),
    BY_RUSSIA("По России:"),
    BY_REGION("По региону:"),
    BY_CITY("По нас. пункту:"),
    POINTS("Баллы")
}
