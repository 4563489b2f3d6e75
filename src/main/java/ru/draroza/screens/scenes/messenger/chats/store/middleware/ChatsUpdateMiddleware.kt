/*
 * Relays new-chat notifications from the messenger receiver into the chat list store. Each
 * emission of the receiver's trigger becomes an UpdateChats action, which ChatsMiddleware turns
 * into a fresh fetch.
 */
package ru.draroza.screens.scenes.messenger.chats.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.receivers.messanger.MessengerReceiver
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsAction
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsEvent
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsNavigation
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsState

class ChatsUpdateMiddleware constructor(private val receiver: MessengerReceiver) :
    BaseMiddleware<ChatsState, ChatsAction, ChatsEvent, ChatsNavigation>() {

    override fun bind(
        states: Observable<ChatsState>,
        actions: Observable<ChatsAction>,
        events: Consumer<ChatsEvent>,
        navigationCommands: Consumer<ChatsNavigation>
    ): Observable<ChatsAction> {
        // States, actions and both consumers go unused here. The trigger's value is ignored, and
        // only its arrival matters.
        return receiver.newChatsTrigger.switchMap {
            Observable.just(ChatsAction.UpdateChats)
        }
    }

}
