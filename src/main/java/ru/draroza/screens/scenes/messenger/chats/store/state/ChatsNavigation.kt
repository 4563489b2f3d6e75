/*
 * Navigation command that opens a single chat by its integer id.
 */
package ru.draroza.screens.scenes.messenger.chats.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class ChatsNavigation : NavigationCommand {
    data class NavToChat(val id: Int) : ChatsNavigation()
}
