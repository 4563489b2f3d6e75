/*
 * The kinds of story that Story.canJump branches on; each value string matches its constant name.
 */
package ru.draroza.data.models.stories

enum class StoryType(val value: String) {
    RATING_MONTH("RATING_MONTH"),
    RATING_WEEK("RATING_WEEK"),
    PLACE_TREND("PLACE_TREND"),
    MULTIPLIER("MULTIPLIER"),
    NOTIFICATION("NOTIFICATION"),
    IMAGE("IMAGE"),
    VPSH("VPSH")
}
