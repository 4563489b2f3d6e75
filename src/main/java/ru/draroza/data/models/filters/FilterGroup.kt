/*
 * Names the filter groups shown on filter screens, each with a Russian display title, and builds
 * per-screen maps from a group to the FilterElementType options it offers. Each create function
 * returns a fresh map whose iteration order follows the order of its pairs, since mapOf keeps
 * insertion order. The period list is read from the device clock on every call, so rates filters
 * built in different months differ.
 */
package ru.draroza.data.models.filters

import java.util.Calendar

enum class FilterGroup {
    EVENTS,
    NEWS,
    TERRITORIALLY,
    BY_EVENTS,
    BY_CATEGORY,
    BY_STATUS,
    BY_PERIOD;

    /**
     * The when has no else branch, so a new constant will not compile until it gets a title here.
     */
    val title: String
        get() = when (this) {
            EVENTS -> "События"
            NEWS -> "Новости"
            TERRITORIALLY -> "Территориально"
            BY_EVENTS -> "По событиям"
            BY_CATEGORY -> "По категориям"
            BY_PERIOD -> "По периоду"
            BY_STATUS -> "Статус"
        }

    companion object {
        fun createHomeFilters(): Map<FilterGroup, List<FilterElementType>> =
            mapOf(
                EVENTS to listOf(
                    FilterElementType.EVENTS_ACTIVE,
                    FilterElementType.EVENTS_PAST,
                    FilterElementType.EVENTS_NEW,
                    FilterElementType.EVENTS_PARTICIPATING
                ),
                TERRITORIALLY to listOf(
                    FilterElementType.EVENTS_FEDERAL,
                    FilterElementType.EVENTS_REGIONAL,
                    FilterElementType.EVENTS_LOCAL
                )
            )

        /**
         * Unlike the home screen, the team screen lists its two team-specific options first and
         * offers only federal and regional territorial options.
         */
        fun createTeamFilters(): Map<FilterGroup, List<FilterElementType>> =
            mapOf(
                EVENTS to listOf(
                    FilterElementType.EVENTS_INSIDE_TEAM,
                    FilterElementType.EVENTS_TEAM_PARTICIPATE,
                    FilterElementType.EVENTS_ACTIVE,
                    FilterElementType.EVENTS_PAST,
                    FilterElementType.EVENTS_NEW
                ),
                TERRITORIALLY to listOf(
                    FilterElementType.EVENTS_FEDERAL,
                    FilterElementType.EVENTS_REGIONAL
                )
            )

        /**
         * Period options come first when the map is iterated; the other lists come from
         * FilterElementType's own builders.
         */
        fun createAllUserRatesFilters(): Map<FilterGroup, List<FilterElementType>> =
            mapOf(
                BY_PERIOD to createPeriodFilters(),
                TERRITORIALLY to FilterElementType.createTerritoriallyFilters(),
                BY_CATEGORY to FilterElementType.createCategoryFilters(),
            )

        fun createAllTeamRatesFilters(): Map<FilterGroup, List<FilterElementType>> =
            mapOf(
                BY_PERIOD to createPeriodFilters(),
                TERRITORIALLY to FilterElementType.createTerritoriallyFilters(),
                BY_EVENTS to FilterElementType.createEventFilters(),
            )

        fun createAllFriendRequestsFilters(): Map<FilterGroup, List<FilterElementType>> =
            mapOf(
                BY_STATUS to FilterElementType.createFriendRequestsFilters()
            )

        fun createPeriodFilters(): List<FilterElementType> {
            val cal = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so in March it gives 2 and currentMonth is 3; take(3)
            // keeps the first three entries of createAllMonths, and reversed puts the third one
            // first.
            val currentMonth = cal.get(Calendar.MONTH) + 1

            // All periods, then months of the current year from latest to earliest, then last December
            return listOf(
                FilterElementType.BY_PERIOD_ALL,
                *FilterElementType.createAllMonths().take(currentMonth).reversed().toTypedArray(),
                FilterElementType.BY_PERIOD_LAST_DECEMBER
            )
        }

    }
}
