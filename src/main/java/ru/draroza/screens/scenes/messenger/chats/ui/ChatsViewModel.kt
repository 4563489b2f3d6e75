/*
 * Links the chats store to Cicerone routing. The store goes to BaseViewModel, and handle turns
 * each navigation command into a router call.
 */
package ru.draroza.screens.scenes.messenger.chats.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.messenger.chat.ChatScreen
import ru.draroza.screens.scenes.messenger.chats.store.ChatsStore
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsAction
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsEvent
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsNavigation
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsState

class ChatsViewModel constructor(
    store: ChatsStore,
    private val router: Router
) : BaseViewModel<ChatsState, ChatsAction, ChatsEvent, ChatsNavigation>(store) {
    override fun handle(navigationCommand: ChatsNavigation) {
        // NavToChat pushes the chat screen for its id onto the back stack with navigateTo.
        when (navigationCommand) {
            is ChatsNavigation.NavToChat -> router.navigateTo(ChatScreen(navigationCommand.id).fragment)
        }
    }
}
