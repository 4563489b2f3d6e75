/*
 * Defines the closed set of actions for the profile screen's MVI store: one start signal, a
 * loading, success and failure phase for each asynchronous fetch, and the user's taps. Because
 * ProfileAction is sealed and each fetch group is a nested sealed class, a `when` can match either
 * a whole group or a single phase, and the compiler can check that it covers every case. Only
 * Success carries a payload; every Failed is a plain object with no error detail.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.state

import ru.draroza.data.models.activity.MyActivity
import ru.draroza.data.models.activity.UserActivity
import ru.draroza.data.models.competitions.Competition
import ru.draroza.data.models.competitions.CompetitionStatus
import ru.draroza.data.models.profile.FriendsData
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramState

sealed class ProfileAction : Action {
    data object Init : ProfileAction()

    /**
     * The three phases share a common parent, so a handler can treat the whole friends fetch as
     * one case before splitting on phase.
     */
    sealed class FetchFriendsProcess : ProfileAction() {
        data object Loading : FetchFriendsProcess()

        data class Success(val items: FriendsData) : FetchFriendsProcess()

        data object Failed : FetchFriendsProcess()
    }

    sealed class FetchFriendRequestsProcess : ProfileAction() {
        data object Loading : FetchFriendRequestsProcess()

        /**
         * Friend requests reuse the FriendsData payload type, so the same shape serves both the
         * friends list and the requests list.
         */
        data class Success(val items: FriendsData) : FetchFriendRequestsProcess()

        data object Failed : FetchFriendRequestsProcess()
    }

    sealed class FetchProfileProcess : ProfileAction() {
        data object Loading : FetchProfileProcess()

        data class Success(val user: User) : FetchProfileProcess()

        data object Failed : FetchProfileProcess()
    }

    sealed class FetchActivityProcess : ProfileAction() {
        data object Loading : FetchActivityProcess()

        data class Success(val data: MyActivity) : FetchActivityProcess()

        data object Failed : FetchActivityProcess()
    }

    sealed class CompetitionsProcess: ProfileAction() {
        data object Loading : CompetitionsProcess()

        data class Success(val items: List<Competition>) : CompetitionsProcess()

        data object Failed : CompetitionsProcess()
    }

    sealed class CompetitionActivityProcess : ProfileAction() {
        data object Loading : CompetitionActivityProcess()

        data class Success(val items: List<UserActivity>) : CompetitionActivityProcess()

        data object Failed : CompetitionActivityProcess()
    }

    sealed class CompetitionStatusProcess : ProfileAction() {
        data object Loading : CompetitionStatusProcess()

        /**
         * The status is nullable, so a successful fetch may report no status; a handler must tell
         * this apart from Failed.
         */
        data class Success(val status: CompetitionStatus?) : CompetitionStatusProcess()

        data object Failed : CompetitionStatusProcess()
    }


    sealed class FetchChatProcess : ProfileAction() {
        data object Loading : FetchChatProcess()

        /**
         * A successful chat lookup yields only an Int id.
         */
        data class Success(val id: Int) : FetchChatProcess()

        data object Failed : FetchChatProcess()
    }

    /**
     * The click actions below carry only what the tap supplies, such as an Int id for a user,
     * activity, competition or chat.
     */
    data object OnInfoClick : ProfileAction()

    data object OnAppInviteClick : ProfileAction()

    data object OnRefresh : ProfileAction()

    data class OnUserClick(val id: Int) : ProfileAction()

    data object OnAllFriendsClick : ProfileAction()

    data class OnUserActivityClick(val id: Int) : ProfileAction()

    data class OnCompetitionClick(val id: Int) : ProfileAction()

    data object OnAllCompetitionsClick : ProfileAction()

    data object OnAllActivityClick : ProfileAction()

    data object OnRatingClick : ProfileAction()

    data object OnNotificationsClick : ProfileAction()

    data object OnFriendRequestsClick : ProfileAction()

    data object OnNavToCompetitionRequestsClick : ProfileAction()

    /**
     * A day tap carries the whole diagram state for that day rather than an id.
     */
    data class OnDayClick(val item: UserActivityDiagramState) : ProfileAction()

    data class OnChatClick(val id: Int) : ProfileAction()

    data object OnSendCompetitionClick : ProfileAction()
}
