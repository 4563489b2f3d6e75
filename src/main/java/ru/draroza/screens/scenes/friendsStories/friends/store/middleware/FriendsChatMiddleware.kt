/*
 * Turns each chat click into a chat fetch and maps the repository's loading, failure and success
 * states into FetchChatProcess actions for the store. A failure also sends an error event, and a
 * success sends navigation to the fetched chat. Because switchMap is used at both levels, a new
 * click drops the fetch still running for the previous one.
 */
package ru.draroza.screens.scenes.friendsStories.friends.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsAction
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsEvent
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsNavigation
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsState

class FriendsChatMiddleware(
    private val repository: ChatsRepository
) : BaseMiddleware<FriendsState, FriendsAction, FriendsEvent, FriendsNavigation>() {

    override fun bind(
        states: Observable<FriendsState>,
        actions: Observable<FriendsAction>,
        events: Consumer<FriendsEvent>,
        navigationCommands: Consumer<FriendsNavigation>
    ): Observable<FriendsAction> =
        actions.ofType(FriendsAction.OnChatClick::class.java).switchMap { action ->
            repository.fetchChat(action.id).switchMap { source ->
                when (source) {
                    is ReactiveData.Loading -> Observable.just(FriendsAction.FetchChatProcess.Loading)

                    is ReactiveData.Unavailable -> {
                        // The error event is sent as a side effect before Failed is emitted, since
                        // Failed itself carries no message.
                        events.accept(FriendsEvent.ShowError(source.error.message))
                        Observable.just(FriendsAction.FetchChatProcess.Failed)
                    }
                    is ReactiveData.Actual -> {
                        // Navigation uses the id from the fetched chat data, not the id on the
                        // clicked action.
                        navigationCommands.accept(FriendsNavigation.NavToChat(source.data.id))
                        Observable.just(FriendsAction.FetchChatProcess.Success)
                    }
                }
            }
        }
}
