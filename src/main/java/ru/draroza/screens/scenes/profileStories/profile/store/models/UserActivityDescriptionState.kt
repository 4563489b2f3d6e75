/*
 * Holds one activity description entry; with all defaults it is TEAM_EVENTS with zero values.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.models

data class UserActivityDescriptionState(
    val type: UserActivityDescriptionType = UserActivityDescriptionType.TEAM_EVENTS,
    val value: Int = 0,
    val absoluteValue: Int = 0,
    val isSmallText: Boolean = false
) {
    companion object {
        /**
         * Only forwards its arguments, but takes absoluteValue before value, the reverse of the
         * constructor.
         */
        fun create(
            type: UserActivityDescriptionType,
            absoluteValue: Int,
            value: Int,
            isSmallText: Boolean = false
        ): UserActivityDescriptionState = UserActivityDescriptionState(
            type = type,
            value = value,
            absoluteValue = absoluteValue,
            isSmallText = isSmallText
        )
    }
}
