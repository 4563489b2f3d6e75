/*
 * Turns each chat-click action into a chat fetch and maps the fetch's progress into
 * FetchChatProcess actions for the returned stream. switchMap drops the fetch of an earlier click
 * once a new click arrives, so only the latest chat's results come through. On failure or success,
 * an error event or a navigation command is pushed through the given consumers before the matching
 * action is emitted.
 */
package ru.draroza.screens.scenes.messenger.searchUser.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserAction
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserEvent
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserNavigation
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserState

class SearchUserChatMiddleware(
    private val repository: ChatsRepository
) : BaseMiddleware<SearchUserState, SearchUserAction, SearchUserEvent, SearchUserNavigation>() {
    override fun bind(
        states: Observable<SearchUserState>,
        actions: Observable<SearchUserAction>,
        events: Consumer<SearchUserEvent>,
        navigationCommands: Consumer<SearchUserNavigation>
    ): Observable<SearchUserAction> {
        // Only OnChatClick passes ofType, and the states stream is never read here.
        return actions.ofType(SearchUserAction.OnChatClick::class.java).switchMap { action ->
            repository.fetchChat(action.id).switchMap { result ->
                when (result) {
                    is ReactiveData.Loading -> Observable.just(
                        SearchUserAction.FetchChatProcess.Loading
                    )
                    is ReactiveData.Unavailable -> {
                        // The error message comes straight from the Unavailable result and is sent
                        // before Failed is emitted.
                        events.accept(
                            SearchUserEvent.ShowError(
                                result.error.message
                            )
                        )
                        Observable.just(SearchUserAction.FetchChatProcess.Failed)
                    }
                    is ReactiveData.Actual -> {
                        // Navigation takes the id from the fetched chat data rather than from
                        // action.id.
                        navigationCommands.accept(
                            SearchUserNavigation.NavToChat(
                                result.data.id
                            )
                        )
                        Observable.just(SearchUserAction.FetchChatProcess.Success)
                    }
                }
            }
        }
    }
}
