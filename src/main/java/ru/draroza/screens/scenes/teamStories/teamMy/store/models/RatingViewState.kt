/*
 * Display data for one rating as strings, which create builds from raw integer values.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store.models

data class RatingViewState(
    val positionType: RatingPositionType = RatingPositionType.UNCHANGED,
    val valueDiff: String = "",
    val type: RatingType = RatingType.FEDERAL,
    val value: String = ""
) {
    companion object {
        fun create(
            type: RatingType,
            value: Int = 0,
            prevValue: Int = 0
        ): RatingViewState {
            return RatingViewState(
                positionType = when {
                    // A drop in value counts as UP. For example, prevValue 5 and value 3 give UP
                    // with valueDiff "-2", while 5 to 7 gives DOWN with "2", with no plus sign.
                    prevValue > value -> RatingPositionType.UP
                    prevValue == value -> RatingPositionType.UNCHANGED
                    else -> RatingPositionType.DOWN
                },
                valueDiff = (value - prevValue).toString(),
                type = type,
                value = value.toString()
            )
        }
    }
}
