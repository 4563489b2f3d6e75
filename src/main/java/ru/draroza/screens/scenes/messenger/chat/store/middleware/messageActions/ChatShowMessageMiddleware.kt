/*
 * Turns each show-message click into a repository show request and maps every ReactiveData state
 * of that request into a ShowMessageProgress action for the store. Loading emits Loading,
 * Unavailable sends a ShowError event and then Failed, and Actual emits Succeed. It mirrors the
 * hide middleware step for step, with the opposite isHide value and its own action types.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware.messageActions

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

/**
 * Its only field is the repository, so overlapping show requests share nothing but that
 * dependency.
 */
class ChatShowMessageMiddleware(private val repository: ChatsRepository):
    BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    /**
     * Each OnShowMessageClick starts a new request, and flatMap keeps the previous one, so each
     * yields Succeed or Failed.
     */
    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> =
        actions.ofType(ChatAction.OnShowMessageClick::class.java)
            .flatMap { action ->
                repository.showMessage(action.message.id).switchMap {
                    // Succeed carries the clicked message copied with isHide = false. It does
                    // not use data from the response.
                    when (it) {
                        is ReactiveData.Loading -> Observable.just(ChatAction.ShowMessageProgress.Loading)

                        is ReactiveData.Unavailable -> {
                            // The error message leaves as a one-off event through the events
                            // consumer, before Failed is emitted.
                            events.accept(ChatEvent.ShowError(it.error.message))
                            // Failed holds no data, so it does not name the message whose request
                            // failed.
                            Observable.just(ChatAction.ShowMessageProgress.Failed)
                        }

                        is ReactiveData.Actual -> Observable.just(
                            ChatAction.ShowMessageProgress.Succeed(
                                action.message.copy(isHide = false)
                            )
                        )
                    }
                }
            }
}
