/*
 * Packs an activity diagram with three description entries taken from it, one per activity kind,
 * each pairing the diagram's absolute count with its relative value for that kind.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.models

/**
 * Default arguments give an empty state with no factory call needed.
 */
data class UserActivityData(
    val diagramState: UserActivityDiagramState = UserActivityDiagramState(),
    val newsDissemination: UserActivityDescriptionState = UserActivityDescriptionState(),
    val individualEvents: UserActivityDescriptionState = UserActivityDescriptionState(),
    val teamEvents: UserActivityDescriptionState = UserActivityDescriptionState()
) {
    companion object {
        /**
         * News pairs absoluteNewsDistribution with newsDissemination, and the two event kinds use
         * their matching fields; isSmallText stays false.
         */
        fun fromActivityDiagram(data: UserActivityDiagramState): UserActivityData =
            UserActivityData(
                diagramState = data,
                newsDissemination = UserActivityDescriptionState.create(
                    type = UserActivityDescriptionType.NEWS_DISSEMINATION,
                    absoluteValue = data.absoluteNewsDistribution,
                    value = data.newsDissemination
                ),
                individualEvents = UserActivityDescriptionState.create(
                    type = UserActivityDescriptionType.INDIVIDUAL_EVENTS,
                    absoluteValue = data.absoluteIndividualEvents,
                    value = data.individualEvents
                ),
                teamEvents = UserActivityDescriptionState.create(
                    type = UserActivityDescriptionType.TEAM_EVENTS,
                    absoluteValue = data.absoluteTeamEvents,
                    value = data.teamEvents
                )
            )
    }
}
