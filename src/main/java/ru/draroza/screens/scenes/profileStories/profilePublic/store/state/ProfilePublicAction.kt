/*
 * Defines every action the public profile store can receive. Some are plain user intents, such as
 * clicks, refresh and tab selection. The rest report the results of asynchronous requests. Each
 * request family is its own nested sealed class with Loading, Success and Failed, so a single
 * request moves through those three states as separate dispatched values. Actions that carry data
 * are data classes compared by value; those without data are data objects, so each has a single
 * instance.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store.state

import ru.draroza.data.models.activity.UserActivity
import ru.draroza.data.models.competitions.CompetitionStatus
import ru.draroza.data.models.profile.FriendsData
import ru.draroza.data.models.user.UserWrapper
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

/**
 * Being sealed, all subclasses are known at compile time, so a when over this type can be
 * exhaustive without an else branch; adding a subclass makes such exhaustive when expressions stop
 * compiling until the new case is handled.
 */
sealed class ProfilePublicAction : Action {

    data class CurrentUserId(val id: Int) : ProfilePublicAction()

    data object FetchUserNameCase : ProfilePublicAction()

    data object Init : ProfilePublicAction()

    data object OnCancelChallengeClick : ProfilePublicAction()

    data object OnCompetitionRequestsClick : ProfilePublicAction()

    data object OnAllFriendsClick : ProfilePublicAction()

    data object OnDeleteFriendClick : ProfilePublicAction()

    data object OnFriendRequestsClick : ProfilePublicAction()

    data object OnInfoClick : ProfilePublicAction()

    data object OnMessageClick : ProfilePublicAction()

    data object OnRefresh : ProfilePublicAction()

    data object OnRejectFriendRequestClick : ProfilePublicAction()

    data object OnSendChallengeClick : ProfilePublicAction()

    data object OnSendFriendRequestClick : ProfilePublicAction()

    /**
     * Reuses TabItem from the teamEmpty store models rather than a profile-specific type.
     */
    data class OnRatingTabSelect(val tab: TabItem) : ProfilePublicAction()

    data class OnChatClick(val id: Int) : ProfilePublicAction()

    data class OnCompetitionClick(val id: Int) : ProfilePublicAction()

    data class OnUserActivityClick(val id: Int) : ProfilePublicAction()

    data class OnUserClick(val id: Int) : ProfilePublicAction()

    data object HideAllCompetitions : ProfilePublicAction()

    sealed class CompetitionActivityProcess : ProfilePublicAction() {

        /**
         * An empty items list is still a Success, not a Failed.
         */
        data class Success(
            val items: List<UserActivity>,
        ) : CompetitionActivityProcess()

        data object Failed : CompetitionActivityProcess()

        data object Loading : CompetitionActivityProcess()
    }

    sealed class CompetitionStatusProcess : ProfilePublicAction() {

        /**
         * The status is nullable, so a successful request that yields no status is Success(null),
         * which stays distinct from Failed.
         */
        data class Success(
            val status: CompetitionStatus?,
        ) : CompetitionStatusProcess()

        data object Failed : CompetitionStatusProcess()

        data object Loading : CompetitionStatusProcess()
    }

    /**
     * Success here carries no payload, unlike the fetch families that return data.
     */
    sealed class FetchChatProcess : ProfilePublicAction() {

        data object Success : FetchChatProcess()

        data object Failed : FetchChatProcess()

        data object Loading : FetchChatProcess()
    }

    sealed class FetchFriendsProcess : ProfilePublicAction() {

        data class Success(
            val items: FriendsData,
        ) : FetchFriendsProcess()

        data object Failed : FetchFriendsProcess()

        data object Loading : FetchFriendsProcess()
    }

    sealed class FetchProfileProcess : ProfilePublicAction() {

        data class Success(
            val user: UserWrapper,
        ) : FetchProfileProcess()

        data object Failed : FetchProfileProcess()

        data object Loading : FetchProfileProcess()
    }

    /**
     * The deletion, rejecting and sending families report only the outcome, with no data in
     * Success.
     */
    sealed class FriendDeletionProcess : ProfilePublicAction() {

        data object Success : FriendDeletionProcess()

        data object Failed : FriendDeletionProcess()

        data object Loading : FriendDeletionProcess()
    }

    sealed class FriendshipRequestRejectingProcess : ProfilePublicAction() {

        data object Success : FriendshipRequestRejectingProcess()

        data object Failed : FriendshipRequestRejectingProcess()

        data object Loading : FriendshipRequestRejectingProcess()
    }

    sealed class FriendshipRequestSendingProcess : ProfilePublicAction() {

        data object Success : FriendshipRequestSendingProcess()

        data object Failed : FriendshipRequestSendingProcess()

        data object Loading : FriendshipRequestSendingProcess()
    }

    sealed class UserNameCaseProcess : ProfilePublicAction() {

        /**
         * The name case arrives as a raw String with no further structure.
         */
        data class Success(
            val nameCase: String,
        ) : UserNameCaseProcess()

        data object Failed : UserNameCaseProcess()

        data object Loading : UserNameCaseProcess()
    }
}
