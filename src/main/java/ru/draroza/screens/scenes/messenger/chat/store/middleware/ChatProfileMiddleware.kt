/*
 * Supplies the chat store with the current user: every Init action becomes one CurrentUser action
 * carrying whatever repository.currentUser holds at that moment, and that action goes back into
 * the store.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatProfileMiddleware constructor(
    private val repository: ProfileRepository
) : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> {
        val onInit = actions.ofType<ChatAction.Init>()
        // The property is read inside switchMap, so it is fetched when Init arrives rather than
        // when bind runs, and a repeated Init emits a fresh snapshot.
        return onInit.switchMap {
            Observable.just(
                ChatAction.CurrentUser(
                    repository.currentUser
                )
            )
        }
    }
}
