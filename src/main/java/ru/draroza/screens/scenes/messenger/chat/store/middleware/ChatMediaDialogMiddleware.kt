/*
 * Answers each attach-media tap by raising a ShowMediaSelectDialog event and emits no action of
 * its own.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatMediaDialogMiddleware : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> {
        return actions.ofType(ChatAction.OnAttachMediaClick::class.java)
            .switchMap {
                // The event is pushed as a side effect inside switchMap, so it fires once per
                // OnAttachMediaClick.
                events.accept(ChatEvent.ShowMediaSelectDialog)
                // never keeps the inner stream silent and open. switchMap disposes it on the next
                // click, so inner streams do not pile up.
                Observable.never<ChatAction>()
            }
    }
}
