/*
 * Builds the profile rating view state from a user and the rating tabs. Whichever of the federal
 * or regional tabs is selected decides which user counters feed the Russia, region, city and
 * points entries, and missing data falls back to zeros.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.models

import ru.draroza.data.models.user.Position
import ru.draroza.data.models.user.User
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabType
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.RatingType
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.RatingViewState

data class ProfileRatingData(
    val russia: RatingViewState,
    val region: RatingViewState,
    val points: RatingViewState,
    val city: RatingViewState,
    val tabs: List<TabItem>
) {
    companion object {
        fun create(
            user: User?,
            tabs: List<TabItem>
        ): ProfileRatingData {
            // first throws NoSuchElementException when no tab has that type, so callers must
            // always pass both the federal and the regional tab.
            val federalTab = tabs.first { it.type == TabType.RATING_FEDERAL }
            val regionalTab = tabs.first { it.type == TabType.RATING_REGIONAL }
            // Federal is checked before regional, so if both are flagged selected the
            // general-events counters win; with neither selected, or a null user, points become 0.
            val points = (if (federalTab.isSelected) user?.rateGeneralEvents?.toInt()
            else if (regionalTab.isSelected) user?.rateRegionalEvents?.toInt()
            else null) ?: 0

            // Uses the same tab choice for the nationwide position; a missing user, position or
            // selection gives Position(0, 0), and null current or prev values later become 0.
            val ruPos = (if (federalTab.isSelected) user?.position?.russiaGeneralEvents
            else if (regionalTab.isSelected) user?.position?.russiaRegionalEvents
            else null) ?: Position(0, 0)

            val regPos = (if (federalTab.isSelected) user?.position?.regionGeneralEvents
            else if (regionalTab.isSelected) user?.position?.regionRegionalEvents
            else null) ?: Position(0, 0)

            val cityPos = (if (federalTab.isSelected) user?.position?.cityGeneralEvents
            else if (regionalTab.isSelected) user?.position?.cityRegionalEvents
            else null) ?: Position(0, 0)

            // Unlike the three positional ratings, points get no prevValue; tabs are passed
            // through unchanged.
            return ProfileRatingData(
                russia = RatingViewState.create(
                    type = RatingType.BY_RUSSIA,
                    value = ruPos.current ?: 0,
                    prevValue = ruPos.prev ?: 0
                ),
                region = RatingViewState.create(
                    type = RatingType.BY_REGION,
                    value = regPos.current ?: 0,
                    prevValue = regPos.prev ?: 0
                ),
                points = RatingViewState.create(
                    type = RatingType.POINTS,
                    value = points
                ),
                city = RatingViewState.create(
                    type = RatingType.BY_CITY,
                    value = cityPos.current ?: 0,
                    prevValue = cityPos.prev ?: 0
                ),
                tabs = tabs
            )
        }
    }
}
