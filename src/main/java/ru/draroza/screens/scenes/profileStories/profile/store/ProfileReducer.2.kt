package ru.draroza.screens.scenes.profileStories.profile.store

import ru.draroza.data.models.activity.MyActivity
import ru.draroza.data.models.activity.UserActivity
import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.competitions.Competition
import ru.draroza.data.models.user.User
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.profileStories.profile.store.models.CompetitionData
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityData
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramType
import ru.draroza.screens.scenes.profileStories.profile.store.models.WeekCalendarViewState
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileEvent
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState

/**
 * Folds loading events into the profile list. Items start as shimmers and each event swaps in its
 * own cards. Any event other than these four leaves the state unchanged.
 */
class ProfileReducer : Reducer<ProfileState, ProfileEvent> {
    override fun reduce(state: ProfileState, event: ProfileEvent): ProfileState =
        when (event) {
            is ProfileEvent.InitialItemsLoaded -> {
                reduceItems(state, event.profile)
            }
            is ProfileEvent.CompetitionsLoaded -> {
                reduceCompetitionItems(state, event.competitions)
            }
            is ProfileEvent.CompetitionsActivityLoaded -> {
                reduceCompetitionActivityItems(state, event.activities)
            }
            is ProfileEvent.ActivitiesLoaded -> {
                reduceActivityItems(state, event.myActivity)
            }
            else -> state
        }
}

/**
 * Rebuilds the whole list, so this must run before the other loaded events or their cards are
 * dropped. The competitions title replaces its shimmer right away.
 */
private fun reduceItems(state: ProfileState, user: User): ProfileState {
    val items = listOf<ProfileItem>(
        ProfileItem.Cover(user, false),
        ProfileItem.Status(user.profile.status ?: ""),
    ) + ProfileItem.makeLoadingItems().map { item ->
        if (item is ProfileItem.CompetitionsTitleShimmer) ProfileItem.CompetitionsTitle(false) else item
    }
    return state.copy(ActiveState.Success, user, items)
}

private fun reduceActivityItems(state: ProfileState, activity: MyActivity): ProfileState {
    val weekCalendarViewState = WeekCalendarViewState.fromActivities(
        activity.circles,
        UserActivityDiagramType.SMALL,
        state.user?.profile?.avatar ?: "",
    )
    // Only the first day of the week starts out selected
    val weekActivityList = weekCalendarViewState.states.mapIndexed { index, diagramState ->
        diagramState.copy(isSelected = index == 0)
    }
    val items = state.items.toMutableList()
    // Shimmers are swapped only once. A later call keeps the first cards but still stores the new
    // week list. first() runs only while an activity shimmer is present, and then the week needs
    // at least one day.
    items.replaceAll { item ->
        when (item) {
            is ProfileItem.ActivityShimmer -> ProfileItem.Activity(
                UserActivityData.fromActivityDiagram(
                    weekActivityList.first().copy(type = UserActivityDiagramType.LARGE)
                )
            )
            is ProfileItem.ActivityCalendarShimmer -> ProfileItem.ActivityCalendar(weekCalendarViewState)
            else -> item
        }
    }
    // This copy is positional, so the argument order must match ProfileState's constructor.
    return state.copy(ActiveState.Success, state.user, items, state.competitionList, weekActivityList)
}

private fun reduceCompetitionActivityItems(state: ProfileState, activityItems: List<UserActivity>): ProfileState {
    val items = state.items.toMutableList()
    if (activityItems.isNotEmpty()) {
        // Competition cards go right below the competitions title
        val index = items.indexOf(items.first { it is ProfileItem.CompetitionsTitle }) + 1
        val userId = state.user?.id ?: 0
        // zip pairs items by position and stops at the shorter list, so activities must come in
        // competitionList order, which CompetitionsLoaded sets beforehand. Competitions where this
        // user has no opponent are dropped. With no user, id 0 is used.
        val cards = state.competitionList.zip(activityItems) { competition, activity ->
            competition.getMyOpponent(userId)?.let { opponent ->
                ProfileItem.CompetitionCard(
                    CompetitionData.createFromCompetitionActivity(
                        competition.id,
                        activity,
                        opponent,
                        UserActivityDiagramType.MEDIUM,
                    )
                )
            }
        }.filterNotNull()
        items.addAll(index, cards)
    }
    return state.copy(ActiveState.Success, items = items)
}

private fun reduceCompetitionItems(state: ProfileState, competitions: List<Competition>): ProfileState {
    var items = state.items.toMutableList()
    if (competitions.isEmpty()) {
        items = items.map { item ->
            if (item is ProfileItem.EmptyCompetitionsShimmer) ProfileItem.EmptyCompetitionsCard else item
        }.toMutableList()
    }
    // When there are competitions, the placeholder is simply dropped. When there are none, it has
    // already become the empty card above.
    items.removeIf { it is ProfileItem.EmptyCompetitionsShimmer }
    return state.copy(ActiveState.Success, items = items, competitionList = competitions)
}
