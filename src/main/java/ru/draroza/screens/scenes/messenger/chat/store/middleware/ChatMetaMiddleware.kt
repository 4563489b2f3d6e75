/*
 * Loads a chat's metadata once a ChatAction.Init arrives and turns the repository's ReactiveData
 * stream into MetaProgress actions for the store. The chat id comes from the latest ChatState, so
 * the state stream must have emitted before Init, or withLatestFrom drops that Init. Failures are
 * reported twice: as a ShowError event and as a Failed action.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatMetaMiddleware(
    private val repository: ChatsRepository
) : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> {
        // switchMap drops the running fetch when another Init arrives, so only results for the
        // newest state's chat id reach the store.
        return actions
            .ofType(ChatAction.Init::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                repository
                    .fetchChatMeta(id = state.id)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> {
                                Observable
                                    .just(ChatAction.MetaProgress.Loading)
                            }
                            is ReactiveData.Unavailable -> {
                                // The error event is pushed as a side effect the moment the
                                // Unavailable item arrives, before Failed is emitted.
                                events.accept(ChatEvent.ShowError(it.error.message))
                                Observable
                                    .just(ChatAction.MetaProgress.Failed)
                            }
                            is ReactiveData.Actual -> {
                                Observable
                                    .just(ChatAction.MetaProgress.Succeed(it.data.meta))
                            }
                        }
                    }
            }
    }
}
