/*
 * Defines the closed set of actions for the friend-requests screen: user input (tab, filters,
 * reaching the list bottom, user, accept, reject, back), an initial Init, and results of three
 * asynchronous operations. Each operation has Loading, Success and Failed variants. Because the
 * classes are sealed, a when over these actions can be exhaustive.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests.store.state

import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.profile.FriendsData
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

sealed class FriendRequestsAction : Action {

    data class OnTabSelect(val tab: TabItem) : FriendRequestsAction()

    data object OnFiltersClick : FriendRequestsAction()

    data object OnBottomReached : FriendRequestsAction()

    data class OnUserClick(val id : Int) : FriendRequestsAction()

    data object OnBackButtonClick : FriendRequestsAction()

    data object Init : FriendRequestsAction()

    data class OnAcceptClick(val id : Int) : FriendRequestsAction()

    data class OnRejectClick(val id : Int) : FriendRequestsAction()

    /**
     * Selected filter element types, grouped under their filter group.
     */
    data class OnFiltersSelected(val filters: Map<FilterGroup, List<FilterElementType>>): FriendRequestsAction()

    sealed class RequestsProcess : FriendRequestsAction() {
        data object Loading : RequestsProcess()
        /**
         * Carries the loaded FriendsData; Failed carries no data or cause.
         */
        data class Success(val items : FriendsData) : RequestsProcess()
        data object Failed : RequestsProcess()
    }

    sealed class AcceptRequestProcess : FriendRequestsAction() {
        data object Loading : AcceptRequestProcess()
        /**
         * Success returns the request id, so the matching request can be found; Failed carries
         * neither id nor cause.
         */
        data class Success(val id : Int) : AcceptRequestProcess()
        data object Failed : AcceptRequestProcess()
    }

    sealed class RejectRequestProcess : FriendRequestsAction() {
        data object Loading : RejectRequestProcess()
        data class Success(val id : Int) : RejectRequestProcess()
        data object Failed : RejectRequestProcess()
    }
}
