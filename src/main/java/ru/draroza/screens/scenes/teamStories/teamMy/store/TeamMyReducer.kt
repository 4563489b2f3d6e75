/*
 * Folds TeamMy actions into new screen state. User, filter, team and member results are stored as
 * they arrive. An events result builds the list of display items from team, members and events,
 * and a reaction result updates one event card in place. Every Loading sets active to InProgress
 * and every Failed sets it to Error, while Succeed for team and members leaves active unchanged;
 * unlisted actions return the state as is.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.events.Events
import ru.draroza.data.models.teams.Team
import ru.draroza.data.models.teams.TeamMembers
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.RatingType
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.RatingViewState
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyAction
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyState

class TeamMyReducer : Reducer<TeamMyState, TeamMyAction> {
    /**
     * Each branch returns a copy of the input state, or the input itself, and never mutates it.
     */
    override fun reduce(action: TeamMyAction, state: TeamMyState): TeamMyState =
        when (action) {
            is TeamMyAction.CurrentUser -> state.copy(
                currentUser = action.user
            )
            is TeamMyAction.OnFiltersSelected -> state.copy(
                eventFilters = action.filters
            )
            is TeamMyAction.TeamProgress.Loading -> state.copy(
                active = ActiveState.InProgress
            )
            is TeamMyAction.TeamProgress.Failed -> state
                .copy(active = ActiveState.Error)
            is TeamMyAction.TeamProgress.Succeed -> state
                .copy(team = action.team)
            is TeamMyAction.TeamMembersProgress.Loading -> state.copy(
                active = ActiveState.InProgress
            )
            is TeamMyAction.TeamMembersProgress.Failed -> state
                .copy(active = ActiveState.Error)
            is TeamMyAction.TeamMembersProgress.Succeed -> state
                .copy(teamMembers = action.members)
            is TeamMyAction.EventsProgress.Loading -> state.copy(
                active = ActiveState.InProgress
            )
            is TeamMyAction.EventsProgress.Failed -> state
                .copy(active = ActiveState.Error)
            is TeamMyAction.EventsProgress.Succeed ->
                state.makeItems(action.events)
            is TeamMyAction.EventReactionProgress.Succeed -> {
                // Only the card whose event id matches is replaced; the cover, rating, title and
                // other cards are kept as the same objects, and a result with no matching card
                // yields an equal new list.
                val changedItems = state.items.map { item ->
                    if (item is TeamItem.EventCard && item.item.id == action.eventId)
                        // Only reactionMe inside likes changes; when the event has no likes
                        // object, likes stays null and the card shows no reaction.
                        item.copy(
                            item =
                                item.item.copy(
                                    likes =
                                        item.item.likes?.copy(
                                            reactionMe = action.reactionType
                                        )
                                )
                        )
                    else item
                }
                // A reaction result also marks the screen Success, overriding an earlier
                // InProgress or Error.
                state.copy(active = ActiveState.Success, items = changedItems)
            }

            else -> state
        }

    /**
     * Item order is cover, rating, an optional events title, then one card per event. Team and
     * members must already be in state. If either is null, items become empty while active is
     * still Success, so event results that arrive first are dropped.
     */
    private fun TeamMyState.makeItems(events: Events): TeamMyState {
        // One card per event, in the order of events.data.
        val eventsItems = events.data.map { TeamItem.EventCard(it) }
        val initialItems = arrayListOf<TeamItem>()
        // Read into locals so the nested lets work on fixed values.
        val teamMembers = teamMembers
        val team = team
        teamMembers?.let { m ->
            team?.let { t ->
                initialItems.addAll(makeHeadItems(m, t))
                // The title is added only when there are cards; it shows events.total, which is
                // not compared with the number of cards built.
                if (eventsItems.isNotEmpty())
                    initialItems.add(TeamItem.EventsTitle(events.total))
                initialItems.addAll(eventsItems)
            }
        }
        // Items are replaced wholesale, so each events result drops earlier cards along with any
        // reaction changes made to them.
        return copy(active = ActiveState.Success, items = initialItems)
    }

    private fun makeHeadItems(members: TeamMembers, team: Team): List<TeamItem> {
        // The cover gets at most four avatars, with a null avatar becoming an empty string so
        // entries stay in member order; five members give four entries, two members give two.
        val avatars = members.data.take(4).map { it.avatar ?: "" }
        val teamCover = TeamItem.Cover(team, avatars)
        // A missing meta or position becomes 0 for both the current and the previous value before
        // it reaches RatingViewState.create.
        val fedRatingViewState = RatingViewState.create(
            RatingType.FEDERAL,
            team.meta?.fedPosition ?: 0,
            team.meta?.fedPositionPrev ?: 0
        )
        val regRatingViewState = RatingViewState.create(
            RatingType.REGIONAL,
            team.meta?.regPosition ?: 0,
            team.meta?.regPositionPrev ?: 0
        )
        // The rating item lists federal first, then regional.
        val ratingViewState = TeamItem.Rating(
            items = listOf(
                fedRatingViewState,
                regRatingViewState
            )
        )
        return listOf(
            teamCover,
            ratingViewState
        )
    }

}
