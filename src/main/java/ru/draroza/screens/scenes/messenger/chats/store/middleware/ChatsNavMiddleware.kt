/*
 * Turns a click on a chat item into a navigation command to that chat, carrying the clicked item's
 * id.
 */
package ru.draroza.screens.scenes.messenger.chats.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsAction
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsEvent
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsNavigation
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsState

class ChatsNavMiddleware : BaseMiddleware<ChatsState, ChatsAction, ChatsEvent, ChatsNavigation>() {

    override fun bind(
        states: Observable<ChatsState>,
        actions: Observable<ChatsAction>,
        events: Consumer<ChatsEvent>,
        navigationCommands: Consumer<ChatsNavigation>
    ): Observable<ChatsAction> {
        // Navigation is sent as a side effect. The never-ending inner stream means this middleware
        // emits no actions of its own, and a later click replaces it through switchMap.
        return actions.ofType(ChatsAction.OnChatClick::class.java)
            .switchMap { action ->
                navigationCommands.accept(ChatsNavigation.NavToChat(action.item.id))
                Observable.never<ChatsAction>()
            }
    }

}
