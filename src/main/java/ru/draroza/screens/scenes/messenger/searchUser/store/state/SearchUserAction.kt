/*
 * Declares every input the search-user store can receive: user intents such as query edits, item,
 * chat and friendship clicks, and back, plus three nested sealed families that report the stages
 * of asynchronous work.
 */
package ru.draroza.screens.scenes.messenger.searchUser.store.state

import ru.draroza.data.models.search.SearchData
import ru.draroza.data.models.search.SearchUser
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem

sealed class SearchUserAction : Action {

    data object Init : SearchUserAction()

    data class OnQueryChange(
        val text: String
    ) : SearchUserAction()

    data class OnSearchItemClick(
        val item: SearchItem
    ) : SearchUserAction()

    data class OnChatClick(
        val id: Int
    ) : SearchUserAction()

    data class OnFriendshipClick(
        val item: SearchUser
    ) : SearchUserAction()

    data object OnBackButtonClick : SearchUserAction()

    /**
     * Because each progress family is sealed, a when over its Loading, success and Failed stages
     * can be exhaustive.
     */
    sealed class SearchProgress : SearchUserAction() {
        data object Loading : SearchProgress()
        data class Succeed(val data: SearchData) : SearchProgress()
        data object Failed : SearchProgress()
    }

    sealed class FriendshipRequestProcess : SearchUserAction() {
        data object Loading : FriendshipRequestProcess()
        data class Success(val userId: Int) : FriendshipRequestProcess()
        data object Failed : FriendshipRequestProcess()
    }

    /**
     * Unlike the other two families, success here carries no payload.
     */
    sealed class FetchChatProcess : SearchUserAction() {
        data object Loading : FetchChatProcess()
        data object Success : FetchChatProcess()
        data object Failed : FetchChatProcess()
    }
}
