/*
 * Enumerates every action the search store can receive: user inputs such as back, tab, chat,
 * friendship and result clicks or query edits, plus three nested hierarchies, each modelling one
 * asynchronous request as Loading, success or failure.
 */
package ru.draroza.screens.scenes.searchStories.search.store.state

import ru.draroza.data.models.search.SearchData
import ru.draroza.data.models.search.SearchUser
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

/**
 * Because the class is sealed, a when expression over it must cover every subclass, nested ones
 * included, or add an else branch.
 */
sealed class SearchAction : Action {

    data object Init :  SearchAction()

    data object OnDestroy :  SearchAction()

    data object OnBackButtonClick : SearchAction()

    data class OnTabSelected(val item: TabItem) : SearchAction()

    data class OnChatClick(val item: SearchUser) : SearchAction()

    data class OnFriendshipClick(val item: SearchUser) : SearchAction()

    data class OnQueryChange(val text: String) : SearchAction()

    data class OnSearchItemClick(val item: SearchItem) : SearchAction()

    data class CurrentTabs(
        val tabs: List<TabItem>
    ) : SearchAction()

    /**
     * Only Succeed carries a payload; Failed holds no error detail.
     */
    sealed class SearchProgress : SearchAction() {
        data object Loading : SearchProgress()
        data class Succeed(val data: SearchData) : SearchProgress()
        data object Failed : SearchProgress()
    }

    sealed class FetchChatProcess : SearchAction() {
        data object Loading : FetchChatProcess()
        data object Success : FetchChatProcess()
        data object Failed : FetchChatProcess()
    }

    sealed class FriendshipRequestProcess : SearchAction() {
        data object Loading : FriendshipRequestProcess()
        /**
         * Unlike FetchChatProcess.Success, this success carries an integer user id.
         */
        data class Success(val userId: Int) : FriendshipRequestProcess()
        data object Failed : FriendshipRequestProcess()
    }
}
