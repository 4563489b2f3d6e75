/*
 * Turns each OnAttachAudioClick into a NavToRecordAudioDialog navigation command and feeds no
 * actions back to the store.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatNavMiddleware : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> {
        return actions
            .ofType(ChatAction.OnAttachAudioClick::class.java)
            .switchMap {
                // The command is sent as a side effect. Observable.never keeps the inner stream
                // silent, and switchMap disposes it on the next click, so the returned stream
                // never emits.
                navigationCommands.accept(ChatNavigation.NavToRecordAudioDialog)
                Observable.never<ChatAction>()
            }
    }
}
