/*
 * Direction of a rating change, chosen by RatingViewState.create from the previous and current
 * values.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store.models

enum class RatingPositionType {
    UP, DOWN, UNCHANGED
}
