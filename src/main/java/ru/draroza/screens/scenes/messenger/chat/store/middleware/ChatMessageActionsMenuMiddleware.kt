/*
 * Builds the long-press menu for a chat message from who owns it and whether the current user is a
 * moderator. It shows the menu through a ShowMessagePopup event anchored to the pressed view and
 * emits no action.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageActionType
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageItem
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatMessageActionsMenuMiddleware : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {
    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> = actions.ofType(ChatAction.OnMessageLongClick::class.java)
        .withLatestFrom(states)
        .switchMap { (action, state) ->
            val messageItem = action.message
            val isMine = messageItem is MessageItem.Mine
            val actionTypes = mutableListOf(MessageActionType.REPLY, MessageActionType.COPY)
            // Only Mine and Alien items carry a message; any other MessageItem gets no popup.
            val message = when(messageItem) {
                is MessageItem.Mine -> messageItem.item
                is MessageItem.Alien -> messageItem.item
                else -> return@switchMap Observable.never<ChatAction>()
            }

            if (state.isModerator) {
                // isHide is nullable: only true offers SHOW, while false or null offers HIDE.
                if(message.isHide == true) {
                    actionTypes.add(MessageActionType.SHOW)
                } else {
                    actionTypes.add(MessageActionType.HIDE)
                }
            }

            // Example: a moderator long-pressing their own hidden message gets REPLY, COPY, SHOW,
            // EDIT, DELETE in that order, while a non-moderator on someone else's message gets
            // only REPLY and COPY.
            if(isMine) {
                actionTypes.add(MessageActionType.EDIT)
                actionTypes.add(MessageActionType.DELETE)
            }

            events.accept(ChatEvent.ShowMessagePopup(message, action.anchorView, actionTypes))
            Observable.never<ChatAction>()
        }
}
