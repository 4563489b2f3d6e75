/*
 * Reacts to chat screen teardown: when OnDestroy arrives, it tells MessengerReceiver to receive
 * chats and unread message counts again, and it feeds no action back to the store.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.receivers.messanger.MessengerReceiver
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatUpdateMiddleware constructor(
    private val messengerReceiver: MessengerReceiver
) : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> {
        return actions.ofType<ChatAction.OnDestroy>()
            .switchMap {
                messengerReceiver.needReceiveChats()
                messengerReceiver.needReceiveUnreadMessagesCount()
                // The two receiver calls run as side effects inside switchMap, and returning never
                // keeps the stream open without emitting, so this middleware adds no actions.
                Observable.never()
            }
    }
}
