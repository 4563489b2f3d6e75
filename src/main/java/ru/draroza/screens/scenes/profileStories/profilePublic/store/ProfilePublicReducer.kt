/*
 * Turns actions on another user's public profile into new immutable states and rebuilds the list
 * of ProfileItem rows that the screen shows. A successful profile fetch lays down the cover,
 * status, rating and loading placeholders through reduceItems. Results for competition status,
 * name case, competition activity and friends then swap those placeholders for real rows or remove
 * them. Each branch returns a copy of the state, and list changes work on a mutable copy of items.
 * The competition branches look up rows that reduceItems created, so their results only land after
 * the profile fetch has succeeded.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store

import ru.draroza.data.models.activity.UserActivity
import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.competitions.CompetitionStatus
import ru.draroza.data.models.competitions.CompetitionStatusType
import ru.draroza.data.models.user.Friendship
import ru.draroza.data.models.user.User
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.profileStories.profile.store.models.CompetitionData
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileRatingData
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramType
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicAction
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

/**
 * Holds no state of its own: everything it reads comes from the action and the state passed in.
 */
class ProfilePublicReducer : Reducer<ProfilePublicState, ProfilePublicAction> {

    /**
     * All processes share one active field, so the latest Loading, Failed or Success wins regardless
     * of which request it came from. Unlisted actions leave the state unchanged.
     */
    override fun reduce(action: ProfilePublicAction, state: ProfilePublicState) = when (action) {
        is ProfilePublicAction.CurrentUserId -> {
            // Cover.isPublic and FriendCard.isCurrentUser are computed from this id when their
            // rows are built, so changing it later does not update rows already in items.
            state.copy(currentUserId = action.id)
        }

        is ProfilePublicAction.FetchProfileProcess.Failed -> {
            state.copy(active = ActiveState.Error)
        }

        is ProfilePublicAction.FetchProfileProcess.Loading -> {
            state.copy(active = ActiveState.InProgress)
        }

        is ProfilePublicAction.FetchProfileProcess.Success -> {
            // Replaces the whole item list, so friend or competition rows built before this result
            // are discarded and the loading placeholders return.
            reduceItems(
                state = state,
                user = action.user.user,
                friendshipStatus = action.user.user.friendship
            )
        }

        is ProfilePublicAction.FetchChatProcess.Failed -> {
            state.copy(active = ActiveState.Error)
        }

        is ProfilePublicAction.FetchChatProcess.Loading -> {
            state.copy(active = ActiveState.InProgress)
        }

        is ProfilePublicAction.FetchChatProcess.Success -> {
            // Only active changes here, and nothing from the chat result is stored.
            state.copy(active = ActiveState.Success)
        }

        is ProfilePublicAction.FriendshipRequestSendingProcess.Failed -> {
            state.copy(active = ActiveState.Error)
        }

        is ProfilePublicAction.FriendshipRequestSendingProcess.Loading -> {
            state.copy(active = ActiveState.InProgress)
        }

        is ProfilePublicAction.FriendshipRequestSendingProcess.Success -> {
            // This branch and the rejecting and deletion branches leave the Cover row's friendship
            // untouched and change only active.
            state.copy(active = ActiveState.Success)
        }

        is ProfilePublicAction.FriendshipRequestRejectingProcess.Failed -> {
            state.copy(active = ActiveState.Error)
        }

        is ProfilePublicAction.FriendshipRequestRejectingProcess.Loading -> {
            state.copy(active = ActiveState.InProgress)
        }

        is ProfilePublicAction.FriendshipRequestRejectingProcess.Success -> {
            state.copy(active = ActiveState.Success)
        }

        is ProfilePublicAction.FriendDeletionProcess.Failed -> {
            state.copy(active = ActiveState.Error)
        }

        is ProfilePublicAction.FriendDeletionProcess.Loading -> {
            state.copy(active = ActiveState.InProgress)
        }

        is ProfilePublicAction.FriendDeletionProcess.Success -> {
            state.copy(active = ActiveState.Success)
        }

        is ProfilePublicAction.CompetitionStatusProcess.Loading -> {
            state.copy(active = ActiveState.InProgress)
        }

        is ProfilePublicAction.CompetitionStatusProcess.Failed -> {
            state.copy(active = ActiveState.Error)
        }

        is ProfilePublicAction.CompetitionStatusProcess.Success -> {
            // Uses the default username, which is the stored user's first name or an empty string.
            reduceCompetitionItems(action.status, state)
        }

        is ProfilePublicAction.CompetitionActivityProcess.Loading -> {
            state.copy(active = ActiveState.InProgress)
        }

        is ProfilePublicAction.CompetitionActivityProcess.Failed -> {
            state.copy(active = ActiveState.Error)
        }

        is ProfilePublicAction.CompetitionActivityProcess.Success -> {
            reduceCompetitionActivityItems(state, action.items)
        }

        is ProfilePublicAction.OnCompetitionClick -> {
            state.copy(
                items = state.items.map {
                    val currentItem = it
                    when (currentItem) {
                        is ProfileItem.CompetitionCard -> {
                            // Toggles every CompetitionCard whose item id matches, so with
                            // duplicate ids each one flips; rows of other types pass through
                            // unchanged.
                            if (currentItem.item.id == action.id) {
                                currentItem.copy(
                                    item = currentItem.item.copy(
                                        isExpanded = !currentItem.item.isExpanded
                                    )
                                )
                            } else {
                                currentItem
                            }
                        }

                        else -> {
                            it
                        }
                    }
                }
            )
        }

        is ProfilePublicAction.HideAllCompetitions -> {
            state.copy(items = state.items.toMutableList().apply {
                // reduceItems has already turned the competitions title shimmer into a real
                // CompetitionsTitle, so that type is named here. The other rows are matched by
                // equals against a freshly made placeholder list, so a row goes only while it
                // still equals one of those placeholders.
                removeIf { it is ProfileItem.CompetitionsTitle || it in ProfileItem.makePublicLoadingItems() }
            })
        }

        is ProfilePublicAction.UserNameCaseProcess.Loading -> {
            state.copy(active = ActiveState.InProgress)
        }

        is ProfilePublicAction.UserNameCaseProcess.Failed -> {
            state.copy(active = ActiveState.Error)
        }

        is ProfilePublicAction.UserNameCaseProcess.Success -> {
            // Passes the stored status, so the card keeps it and later activity results still
            // add competition cards.
            reduceCompetitionItems(
                status = state.status,
                state = state,
                username = action.nameCase
            )
        }

        is ProfilePublicAction.FetchFriendsProcess.Failed -> {
            state.copy(active = ActiveState.Error)
        }

        is ProfilePublicAction.FetchFriendsProcess.Loading -> {
            // Clearing every friends row, real or placeholder, before appending new placeholders
            // at the end keeps a repeated fetch from stacking a second friends section.
            state.copy(
                active = ActiveState.InProgress,
                items = state.items
                    .filterNot { it is ProfileItem.FriendsTitle || it is ProfileItem.FriendsTitleShimmer || it is ProfileItem.FriendRequests || it is ProfileItem.FriendRequestsShimmer || it is ProfileItem.FriendCard || it is ProfileItem.FriendShimmer }
                    .toMutableList()
                    .apply { addAll(ProfileItem.makeFriendLoadingItems()) }
            )
        }

        is ProfilePublicAction.FetchFriendsProcess.Success -> {
            state.copy(
                active = ActiveState.Success,
                items = state.items.toMutableList().apply {
                    // Example: two friends with total 7 give a FriendsTitle showing 7, followed by
                    // two FriendCard rows; a row for the current user gets isCurrentUser true.
                    val uiFriends = action.items.data.map { item ->
                        ProfileItem.FriendCard(
                            item,
                            isRequest = false,
                            isCurrentUser = state.currentUserId == item.userId
                        )
                    }.toMutableList()
                    if (uiFriends.isNotEmpty()) {
                        // The title shimmer must become a real title before the removeIf below,
                        // which would otherwise delete it; an empty page makes no title, so the
                        // friends section disappears.
                        replaceAll { item ->
                            if (item is ProfileItem.FriendsTitleShimmer) {
                                ProfileItem.FriendsTitle(
                                    item = action.items.total,
                                    isPublic = true
                                )
                            } else {
                                item
                            }
                        }
                    }
                    removeIf {
                        it is ProfileItem.FriendShimmer || it is ProfileItem.FriendsTitleShimmer || it is ProfileItem.FriendRequestsShimmer
                    }
                    // Cards are appended after all other rows rather than placed next to the
                    // title.
                    addAll(
                        uiFriends
                    )
                }
            )
        }

        is ProfilePublicAction.OnRatingTabSelect -> {
            val ratingTabs = state.ratingTabs
                .toMutableList()
                .map {
                    // Exactly the tabs whose type matches the chosen one become selected, and all
                    // others are cleared.
                    it.copy(isSelected = it.type == action.tab.type)
                }
            state.copy(
                ratingTabs = ratingTabs,
                items = state.items.toMutableList().apply {
                    replaceAll {
                        if (it is ProfileItem.Rating) {
                            // Built from the new ratingTabs rather than state.ratingTabs, which
                            // still holds the old selection inside this branch.
                            it.copy(
                                item = ProfileRatingData.create(state.user, ratingTabs)
                            )
                        } else {
                            it
                        }
                    }
                }
            )
        }

        else -> state
    }

    /**
     * Builds the item list from nothing: cover, status, rating, then the public loading
     * placeholders, with the competitions title shimmer swapped at once for a real title. The
     * stored user is reused later by rating tab changes and as the default competition username.
     */
    private fun reduceItems(
        state: ProfilePublicState,
        user: User,
        friendshipStatus: Friendship?
    ): ProfilePublicState {
        // Example for isPublic: with currentUserId 5, viewing user 5 gives false and viewing user
        // 8 gives true. A null profile status shows as an empty string.
        val items = (
                listOf(
                    ProfileItem.Cover(
                        item = user,
                        isPublic = state.currentUserId != user.id,
                        friendship = friendshipStatus
                    ),
                    ProfileItem.Status(user.profile.status ?: ""),
                    ProfileItem.Rating(ProfileRatingData.create(user, state.ratingTabs)),
                )
                        + ProfileItem
                    .makePublicLoadingItems()
                    .map {
                        when (it) {
                            is ProfileItem.CompetitionsTitleShimmer -> {
                                ProfileItem.CompetitionsTitle(isPublicProfile = true)
                            }

                            else -> it
                        }
                    }
                )
        return state.copy(
            active = ActiveState.Success,
            user = user,
            items = items
        )
    }

    /**
     * The default username is read from the state parameter, and an explicit null from the
     * name-case action becomes an empty string through orEmpty.
     */
    private fun reduceCompetitionItems(
        status: CompetitionStatus?,
        state: ProfilePublicState,
        username: String? = state.user?.profile?.firstName ?: ""
    ): ProfilePublicState {
        val items = state.items.toMutableList()
        // Only a missing status, a missing inner status or SENT yields a card. Example: SENT with
        // ownerId equal to currentUserId gives status SENT and iSent true, while a null status
        // gives status null and iSent false. Any other value leaves card rows as they are.
        if (status?.status == null || status.status == CompetitionStatusType.SENT) {
            val listOfProfileItem = ProfileItem.PublicCompetitionCard(
                status = null,
                username = username.orEmpty(),
                iSent = status?.let { it.ownerId == state.currentUserId } ?: false
            ).run {
                status?.let { this.copy(status = it.status) } ?: this
            }
            // Replacing existing PublicCompetitionCard rows as well lets a later name-case result
            // update the card instead of adding a second one; when neither a shimmer nor a card is
            // present, nothing is inserted.
            items.replaceAll {
                if (it is ProfileItem.PublicCompetitionShimmer || it is ProfileItem.PublicCompetitionCard) {
                    listOfProfileItem
                } else {
                    it
                }
            }
        }
        items.removeIf {
            // Parsed as (REJECTED and title) or shimmer, so the shimmer is always dropped and the
            // title only for REJECTED.
            status?.status == CompetitionStatusType.REJECTED && it is ProfileItem.CompetitionsTitle || it is ProfileItem.PublicCompetitionShimmer
        }
        // The status is stored because the name-case branch and reduceCompetitionActivityItems
        // read it later.
        return state.copy(
            active = ActiveState.Success,
            status = status,
            items = items
        )
    }

    /**
     * Inserts one CompetitionCard per activity right after the competitions title. A non-empty
     * activityItems requires a CompetitionsTitle in items, because first throws
     * NoSuchElementException without one, as after HideAllCompetitions or a REJECTED status.
     * Earlier CompetitionCard rows are not removed here, so each success inserts another set.
     */
    private fun reduceCompetitionActivityItems(
        state: ProfilePublicState,
        activityItems: List<UserActivity>
    ): ProfilePublicState {
        val items = state.items.toMutableList()
        if (activityItems.isNotEmpty()) {
            // Example: in [Cover, Status, Rating, CompetitionsTitle, ...] the title sits at index
            // 3, so the cards go in from index 4.
            val indexInList = items.indexOf(items.first { it is ProfileItem.CompetitionsTitle }) + 1
            val userId = state.currentUserId
            // With no stored status, the activity items are dropped and active still becomes
            // Success.
            state.status?.let { status ->
                val myProfile = status.getMyProfile(userId)
                val opponentProfile = status.getMyOpponent(userId)
                items.addAll(
                    indexInList,
                    // The sort key does not depend on the activity, so the incoming order is kept.
                    activityItems.sortedBy { userId }.map {
                        // An activity whose id equals currentUserId is paired with the current
                        // user's side of the stored status and marked isMy; every other activity
                        // is paired with the opponent.
                        val forId = if (it.id == userId) myProfile.userId else opponentProfile.userId
                        ProfileItem.CompetitionCard(
                            item = CompetitionData.createFromCompetitionActivity(
                                competitionId = forId,
                                activity = it,
                                user = if (it.id == userId) myProfile else opponentProfile,
                                diagramType = UserActivityDiagramType.MEDIUM,
                                isMy = it.id == userId
                            )
                        )
                    }
                )
            }
        }
        return state.copy(
            active = ActiveState.Success,
            items = items
        )
    }
}
