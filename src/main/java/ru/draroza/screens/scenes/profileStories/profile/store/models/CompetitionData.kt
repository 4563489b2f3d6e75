/*
 * Combines one user's activity in a competition with that user's profile data into a single row
 * state. The factory first derives a diagram state from the activity. It then reuses that state's
 * absolute and relative figures to build the three description states, so the descriptions and the
 * diagram always show the same numbers.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.models

import ru.draroza.data.models.activity.UserActivity
import ru.draroza.data.models.competitions.CompetitionUser

data class CompetitionData(
    val newsDissemination: UserActivityDescriptionState,
    val individualEvents: UserActivityDescriptionState,
    val teamEvents: UserActivityDescriptionState,
    val diagramState: UserActivityDiagramState,
    val isExpanded: Boolean,
    val userName: String,
    val avatar: String?,
    val isMy: Boolean,
    val userId: Int,
    val id: Int
) {
    companion object {
        fun createFromCompetitionActivity(
            competitionId: Int,
            activity: UserActivity,
            user: CompetitionUser,
            diagramType: UserActivityDiagramType,
            isMy: Boolean = false
        ): CompetitionData {
            // Called with false and an empty cover URL, unlike the calendar path, which passes
            // index == 0 and a profile cover URL.
            val diagramState = UserActivityDiagramState.fromUserActivity(activity, false, diagramType, "")
            return CompetitionData(
                newsDissemination = UserActivityDescriptionState.create(
                    UserActivityDescriptionType.NEWS_DISSEMINATION,
                    diagramState.absoluteNewsDistribution,
                    diagramState.newsDissemination,
                    true
                ),
                individualEvents = UserActivityDescriptionState.create(
                    UserActivityDescriptionType.INDIVIDUAL_EVENTS,
                    diagramState.absoluteIndividualEvents,
                    diagramState.individualEvents,
                    true
                ),
                teamEvents = UserActivityDescriptionState.create(
                    UserActivityDescriptionType.TEAM_EVENTS,
                    diagramState.absoluteTeamEvents,
                    diagramState.teamEvents,
                    true
                ),
                diagramState = diagramState,
                isExpanded = false,
                userName = user.fullname,
                avatar = user.avatar,
                isMy = isMy,
                userId = user.userId,
                id = competitionId
            )
        }
    }
}
