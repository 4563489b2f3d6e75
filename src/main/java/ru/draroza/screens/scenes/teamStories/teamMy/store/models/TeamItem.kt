/*
 * Models the rows of a team screen list as one sealed type: a cover with a team, visible member
 * strings and an optional join request, plus a join request marker, a private description, a
 * rating block, an events title and event cards. The cover, rating and events sections each also
 * have a shimmer placeholder.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store.models

import ru.draroza.data.models.events.EventShort
import ru.draroza.data.models.profile.TeamJoinRequest
import ru.draroza.data.models.teams.Team

sealed class TeamItem {
    companion object {
        /**
         * Gives one placeholder per section, ordered cover, rating, events.
         */
        fun makeLoadingItems() = listOf(CoverShimmer, RatingShimmer, EventsShimmer)
    }

    data class Cover(val item: Team, val visibleMembers: List<String>, val joinRequest: TeamJoinRequest? = null) : TeamItem()
    data object JoinRequest : TeamItem()
    data object CoverShimmer : TeamItem()

    data object PrivateDescription : TeamItem()

    data class Rating(val items: List<RatingViewState>) : TeamItem()
    data object RatingShimmer : TeamItem()

    data class EventCard(val item: EventShort) : TeamItem()
    data class EventsTitle(val count: String) : TeamItem()
    data object EventsShimmer : TeamItem()
}
