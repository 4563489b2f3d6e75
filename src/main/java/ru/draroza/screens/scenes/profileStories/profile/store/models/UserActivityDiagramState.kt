/*
 * Builds per-day diagram states for the profile activity chart from two activity models, turning
 * fractional progress into whole percents and null values into zero. Both factories give each
 * state a fresh random UUID, so states built from identical data never compare equal. emptyList
 * makes unselected, zero-valued placeholders with a chosen type and cover.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.models

import java.util.UUID
import ru.draroza.data.models.activity.DailyActivity
import ru.draroza.data.models.activity.UserActivity

/**
 * Progress fields hold percents, while the absolute fields carry the source counts converted to
 * Int. Every default is zero, empty or unselected.
 */
data class UserActivityDiagramState(
    val uuid: UUID? = null,
    val type: UserActivityDiagramType = UserActivityDiagramType.LARGE,
    val profileCoverUrl: String = "",
    val newsDissemination: Int = 0,
    val individualEvents: Int = 0,
    val teamEvents: Int = 0,
    val absoluteTeamEvents: Int = 0,
    val absoluteIndividualEvents: Int = 0,
    val absoluteNewsDistribution: Int = 0,
    val isSelected: Boolean = false,
) {
    companion object {
        fun fromDailyActivity(
            data: DailyActivity,
            isSelected: Boolean,
            diagramType: UserActivityDiagramType,
            profileCoverUrl: String,
        ): UserActivityDiagramState {
            // The percent is truncated, not rounded: 0.756 gives 75 and 0.999 gives 99, and a null
            // fraction gives 0.
            val newsDissemination = data.newsDistribution?.calculateProgress() ?: 0
            val individualEvents = data.individualEvents?.calculateProgress() ?: 0
            val teamEvents = data.teamEvents?.calculateProgress() ?: 0
            // Absolute values go through toInt, so any fractional part is dropped, and null
            // becomes 0.
            return UserActivityDiagramState(
                uuid = UUID.randomUUID(),
                type = diagramType,
                profileCoverUrl = profileCoverUrl,
                newsDissemination = newsDissemination,
                individualEvents = individualEvents,
                teamEvents = teamEvents,
                absoluteNewsDistribution = data.absoluteNewsDistribution?.toInt() ?: 0,
                absoluteIndividualEvents = data.absoluteIndividualEvents?.toInt() ?: 0,
                absoluteTeamEvents = data.absoluteTeamEvents?.toInt() ?: 0,
                isSelected = isSelected
            )
        }

        fun fromUserActivity(
            data: UserActivity,
            isSelected: Boolean,
            diagramType: UserActivityDiagramType,
            profileCoverUrl: String,
        ): UserActivityDiagramState {
            // UserActivity fields are first widened to Double so the same percent conversion
            // applies; null still yields 0.
            val newsDissemination = data.newsDistribution?.toDouble()?.calculateProgress() ?: 0
            val individualEvents = data.individualEvents?.toDouble()?.calculateProgress() ?: 0
            val teamEvents = data.teamEvents?.toDouble()?.calculateProgress() ?: 0
            return UserActivityDiagramState(
                uuid = UUID.randomUUID(),
                type = diagramType,
                profileCoverUrl = profileCoverUrl,
                newsDissemination = newsDissemination,
                individualEvents = individualEvents,
                teamEvents = teamEvents,
                absoluteNewsDistribution = data.absoluteNewsDistribution ?: 0,
                absoluteIndividualEvents = data.absoluteIndividualEvents ?: 0,
                absoluteTeamEvents = data.absoluteTeamEvents ?: 0,
                isSelected = isSelected
            )
        }

        /**
         * Returns size placeholders, each with its own UUID and every counter at zero; a negative
         * size makes List throw.
         */
        fun emptyList(
            diagramType: UserActivityDiagramType,
            profileCoverUrl: String,
            size: Int
        ): List<UserActivityDiagramState> = List(size = size) {
            UserActivityDiagramState(
                uuid = UUID.randomUUID(),
                type = diagramType,
                profileCoverUrl = profileCoverUrl
            )
        }

        // Fraction (0..1) to percent
        private fun Double.calculateProgress() = (this * 100).toInt()
    }
}
