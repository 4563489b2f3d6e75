/*
 * Turns profile-screen actions into new ProfileState values, mostly by editing a flat list of
 * ProfileItem rows in which shimmer placeholders stand in for sections still loading. A profile
 * fetch rebuilds the list from the cover, the status and the placeholders from
 * ProfileItem.makeLoadingItems. Later friend, request, activity and competition results each find
 * their own shimmer rows and either swap them for real rows or drop them. Each Loading action sets
 * active to InProgress, each Failed to Error and each Success to Success, so active reflects only
 * the latest action handled. Competition cards pair competitionList, stored by
 * CompetitionsProcess.Success, with a later activity list by position, so that order of actions
 * matters.
 */
package ru.draroza.screens.scenes.profileStories.profile.store

import ru.draroza.data.models.activity.MyActivity
import ru.draroza.data.models.activity.UserActivity
import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.competitions.Competition
import ru.draroza.data.models.competitions.CompetitionStatusType
import ru.draroza.data.models.user.User
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.profileStories.profile.store.models.CompetitionData
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityData
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramType
import ru.draroza.screens.scenes.profileStories.profile.store.models.WeekCalendarViewState
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState

/**
 * Holds no state of its own: every result is a copy of the state passed in, so the same action and
 * state always give the same result.
 */
class ProfileReducer : Reducer<ProfileState, ProfileAction> {
    /**
     * Actions not matched below fall to the final else and return the state unchanged.
     */
    override fun reduce(action: ProfileAction, state: ProfileState): ProfileState = when (action) {
        is ProfileAction.FetchProfileProcess.Failed -> state.copy(
            active = ActiveState.Error
        )
        is ProfileAction.FetchProfileProcess.Loading -> state.copy(
            active = ActiveState.InProgress
        )
        is ProfileAction.FetchProfileProcess.Success -> {
            // Replaces the whole items list, so rows from any earlier fetch are dropped and every
            // section starts again from its placeholder.
            reduceItems(state = state, user = action.user)
        }

        is ProfileAction.FetchFriendsProcess.Failed -> state.copy(
            active = ActiveState.Error
        )
        is ProfileAction.FetchFriendsProcess.Loading -> {
            // Every friend-related row, including friend requests, is removed before new
            // placeholders are added, so repeating this action never stacks a second set of friend
            // rows.
            val items = state.items.filter {
                it !is ProfileItem.FriendsTitle &&
                        it !is ProfileItem.FriendsTitleShimmer &&
                        it !is ProfileItem.FriendRequests &&
                        it !is ProfileItem.FriendRequestsShimmer &&
                        it !is ProfileItem.FriendCard &&
                        it !is ProfileItem.FriendShimmer
            }.toMutableList()
            // The friend placeholders always go to the end of the list, after whatever rows
            // survived the filter.
            items.addAll(ProfileItem.makeFriendLoadingItems())
            state.copy(
                active = ActiveState.InProgress,
                items = items
            )
        }

        is ProfileAction.FetchFriendsProcess.Success -> {
            val items = state.items.toMutableList()
            // isCurrentUser marks the card whose userId equals the id of the profile user held in
            // state.
            val friends = action.items.data.map {
                ProfileItem.FriendCard(
                    item = it,
                    isRequest = false,
                    isCurrentUser = state.user?.id == it.userId
                )
            }.toMutableList()

            // The title is built only when this page has at least one friend and carries the
            // overall total, for example FriendsTitle(12) even if only 5 cards came back; with no
            // friends the title shimmer is simply removed below, so no title appears.
            if (friends.isNotEmpty()) {
                items.replaceAll { if (it is ProfileItem.FriendsTitleShimmer) ProfileItem.FriendsTitle(action.items.total) else it }
            }

            items.removeAll { it is ProfileItem.FriendShimmer || it is ProfileItem.FriendsTitleShimmer }
            // Cards are appended at the end of the list, which keeps them under the friend title
            // only while the friend rows are the last section.
            items.addAll(friends)

            state.copy(
                active = ActiveState.Success,
                items = items,
            )
        }
        is ProfileAction.FetchFriendRequestsProcess.Failed -> state.copy(
            active = ActiveState.Error
        )
        is ProfileAction.FetchFriendRequestsProcess.Loading -> state.copy(
            active = ActiveState.InProgress
        )

        is ProfileAction.FetchFriendRequestsProcess.Success -> {
            val items = state.items.toMutableList()

            // With no requests the placeholder is removed first, so the replaceAll below finds
            // nothing to replace and no requests row is shown.
            if (action.items.data.isEmpty()) {
                items.removeAll { it is ProfileItem.FriendRequestsShimmer }
            }

            items.replaceAll {
                if (it is ProfileItem.FriendRequestsShimmer) {
                    ProfileItem.FriendRequests(
                        items = action.items.data,
                        count = action.items.total
                    )
                } else {
                    it
                }
            }
            state.copy(
                active = ActiveState.Success,
                items = items
            )
        }

        is ProfileAction.FetchActivityProcess.Failed -> state.copy(
            active = ActiveState.Error
        )
        is ProfileAction.FetchActivityProcess.Loading -> {
            // Only rows already showing real activity are turned back into shimmers; this is what
            // lets reduceActivityItems find and refill them on success, and when neither row
            // exists the list is left as it was.
            val isActivityExists = state.items.find {
                it is ProfileItem.Activity
            } != null

            val isActivityCalendarExists = state.items.find {
                it is ProfileItem.ActivityCalendar
            } != null

            val items = state.items.toMutableList()
            if (isActivityCalendarExists) {
                items.replaceAll {
                    if (it is ProfileItem.ActivityCalendar) ProfileItem.ActivityCalendarShimmer else it
                }
            }
            if (isActivityExists) {
                items.replaceAll {
                    if (it is ProfileItem.Activity) ProfileItem.ActivityShimmer else it
                }
            }
            state.copy(
                active = ActiveState.InProgress,
                items = items
            )
        }
        is ProfileAction.FetchActivityProcess.Success -> {
            reduceActivityItems(state = state, activity = action.data)
        }
        is ProfileAction.CompetitionStatusProcess.Failed -> state.copy(
            active = ActiveState.Error
        )
        is ProfileAction.CompetitionStatusProcess.Loading -> state.copy(
            active = ActiveState.InProgress
        )
        is ProfileAction.CompetitionStatusProcess.Success -> {
            val items = state.items.toMutableList()

            // The incoming-competitions card appears only when the status is SENT and no
            // competitions were stored by an earlier CompetitionsProcess.Success.
            if (action.status?.status == CompetitionStatusType.SENT && state.competitionList.isEmpty()) {
                items.replaceAll {
                    if (it is ProfileItem.IncomingCompetitionsShimmer) {
                        ProfileItem.IncomingCompetitionsCard
                    } else {
                        it
                    }
                }
            }

            // Any shimmer not replaced above is dropped, so a status other than SENT or a
            // non-empty competition list leaves no row for this section.
            items.removeAll { it is ProfileItem.IncomingCompetitionsShimmer }

            state.copy(
                active = ActiveState.Success,
                items = items
            )
        }

        is ProfileAction.CompetitionsProcess.Loading -> state.copy(
            active = ActiveState.InProgress
        )
        is ProfileAction.CompetitionsProcess.Failed -> state.copy(
            active = ActiveState.Error,
            competitionList = emptyList()
        )
        is ProfileAction.CompetitionsProcess.Success -> {
            reduceCompetitionItems(state = state, competitions = action.items)
        }

        is ProfileAction.CompetitionActivityProcess.Loading -> state.copy(
            active = ActiveState.InProgress
        )

        is ProfileAction.CompetitionActivityProcess.Failed -> state.copy(
            active = ActiveState.Error
        )

        is ProfileAction.CompetitionActivityProcess.Success -> {
            reduceCompetitionActivityItems(state = state, activityItems = action.items)
        }

        is ProfileAction.OnCompetitionClick -> {
            // Toggles isExpanded on the card whose id matches; active is left as it was.
            val items = state.items.map {
                // Matches by competition id, so only the clicked card flips between expanded and
                // collapsed.
                if (it is ProfileItem.CompetitionCard && it.item.id == action.id) {
                    it.copy(
                        item = it.item.copy(
                            isExpanded = !it.item.isExpanded
                        )
                    )
                } else {
                    it
                }
            }

            state.copy(
                items = items,
            )
        }

        is ProfileAction.OnDayClick -> {
            // Selection is exclusive: only states whose uuid equals the clicked one are selected,
            // and if none match, nothing is.
            val activityStates = state.activityStateList
                .map { it.copy(isSelected = it.uuid == action.item.uuid) }

            val items = state.items.map {
                when (it) {
                    is ProfileItem.ActivityCalendar -> it.copy(
                        it.item.copy(
                            states = activityStates
                        )
                    )

                    is ProfileItem.Activity -> {
                        // The selected day is shown as the large diagram with its selection flag
                        // cleared; with no selected day the large diagram keeps what it showed
                        // before.
                        val selectedItem = activityStates.firstOrNull { it.isSelected }
                        val activity = if (selectedItem != null) {
                            selectedItem.copy(
                                type = UserActivityDiagramType.LARGE,
                                isSelected = false
                            )
                        } else {
                            it.item.diagramState
                        }

                        it.copy(
                            UserActivityData.fromActivityDiagram(activity)
                        )
                    }

                    else -> it
                }
            }

            state.copy(
                activityStateList = activityStates,
                items = items
            )
        }

        is ProfileAction.FetchChatProcess.Failed -> state.copy(
            active = ActiveState.Error
        )
        is ProfileAction.FetchChatProcess.Loading -> state.copy(
            active = ActiveState.InProgress
        )

        is ProfileAction.FetchChatProcess.Success -> state.copy(
            active = ActiveState.Success
        )

        else -> state
    }
}

private fun reduceItems(state: ProfileState, user: User): ProfileState {
    // The status falls back to an empty text when the profile has none. The competitions title
    // shimmer is turned straight into a real CompetitionsTitle(false), and
    // reduceCompetitionActivityItems depends on that row being present.
    val items = listOf<ProfileItem>(
        ProfileItem.Cover(user, false),
        ProfileItem.Status(user.profile.status ?: ""),
    ) + ProfileItem.makeLoadingItems().map { item ->
        if (item is ProfileItem.CompetitionsTitleShimmer) ProfileItem.CompetitionsTitle(false) else item
    }
    // Positional copy: sets active, user and items and keeps every other field of the state.
    return state.copy(ActiveState.Success, user, items)
}

private fun reduceActivityItems(state: ProfileState, activity: MyActivity): ProfileState {
    // One SMALL diagram state is built per day from the activity circles, using the profile avatar
    // when the user and avatar are known.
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
    // When an ActivityShimmer is present, weekActivityList must hold at least one day, since
    // first() throws on an empty list.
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
    // Stores the week states with only the first selected in activityStateList, which OnDayClick
    // reads and rewrites later.
    return state.copy(ActiveState.Success, state.user, items, state.competitionList, weekActivityList)
}

private fun reduceCompetitionActivityItems(state: ProfileState, activityItems: List<UserActivity>): ProfileState {
    val items = state.items.toMutableList()
    if (activityItems.isNotEmpty()) {
        // Competition cards go right below the competitions title
        val index = items.indexOf(items.first { it is ProfileItem.CompetitionsTitle }) + 1
        // Falls back to id 0 when there is no user, which getMyOpponent then receives as the
        // current user id.
        val userId = state.user?.id ?: 0
        // zip pairs entries by position and stops at the shorter list: 3 competitions and 2
        // activities give at most 2 cards, and any pair whose competition has no opponent for
        // userId is dropped.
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
        // Cards are inserted in competition order directly under the title, ahead of every row
        // that followed it.
        items.addAll(index, cards)
    }
    // An empty activity list leaves the rows untouched but still marks the state as Success.
    return state.copy(ActiveState.Success, items = items)
}

private fun reduceCompetitionItems(state: ProfileState, competitions: List<Competition>): ProfileState {
    var items = state.items.toMutableList()
    if (competitions.isEmpty()) {
        // With no competitions the empty-state card takes the shimmer's place; otherwise the
        // shimmer is removed below and no empty card is shown.
        items = items.map { item ->
            if (item is ProfileItem.EmptyCompetitionsShimmer) ProfileItem.EmptyCompetitionsCard else item
        }.toMutableList()
    }
    items.removeIf { it is ProfileItem.EmptyCompetitionsShimmer }
    // The competition list is saved so that later status results and activity results can read and
    // pair with it.
    return state.copy(ActiveState.Success, items = items, competitionList = competitions)
}
