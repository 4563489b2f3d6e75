/*
 * Turns two chat buttons into a chat lookup and, on success, a navigation command. The message
 * click takes its user id from the latest screen state, while the friend's chat click carries its
 * own id. Both sources merge into one stream of user ids. Each id drives repository.fetchChat, and
 * its loading, failure and success results become FetchChatProcess actions for the reducer.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicAction
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicEvent
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicNavigation
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

/**
 * Opens the chat with the profile being viewed when the message button is pressed, or with a
 * friend whose card's chat button is pressed.
 */
class ProfilePublicChatMiddleware(
    private val repository: ChatsRepository
) : BaseMiddleware<ProfilePublicState, ProfilePublicAction, ProfilePublicEvent, ProfilePublicNavigation>() {
    /**
     * withLatestFrom drops a message click that arrives before the first state is emitted. The
     * outer switchMap unsubscribes from the previous fetchChat when a new id arrives, so after two
     * quick taps only the second chat can open.
     */
    override fun bind(
        states: Observable<ProfilePublicState>,
        actions: Observable<ProfilePublicAction>,
        events: Consumer<ProfilePublicEvent>,
        navigationCommands: Consumer<ProfilePublicNavigation>
    ): Observable<ProfilePublicAction> = Observable.merge(
        actions.ofType<ProfilePublicAction.OnMessageClick>().withLatestFrom(states).map { (_, state) -> state.id },
        actions.ofType<ProfilePublicAction.OnChatClick>().map { it.id }
    )
        .switchMap { userId ->
            repository
                .fetchChat(userId)
                .switchMap {
                    when (it) {
                        is ReactiveData.Loading -> Observable.just(ProfilePublicAction.FetchChatProcess.Loading)
                        is ReactiveData.Unavailable -> {
                            events.accept(ProfilePublicEvent.ShowError(it.error.message))
                            Observable.just(ProfilePublicAction.FetchChatProcess.Failed)
                        }
                        is ReactiveData.Actual -> {
                            // Navigation uses the id of the returned chat, not the user id that
                            // was looked up, and it fires before the Success action is emitted.
                            navigationCommands.accept(ProfilePublicNavigation.NavToChat(it.data.id))
                            Observable.just(ProfilePublicAction.FetchChatProcess.Success)
                        }
                    }
                }
        }
}
