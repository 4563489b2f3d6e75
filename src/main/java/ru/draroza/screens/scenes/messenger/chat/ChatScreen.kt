/*
 * Wraps a chat id in a Cicerone FragmentScreen that creates a ChatFragment for that id.
 */
package ru.draroza.screens.scenes.messenger.chat

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.messenger.chat.ui.ChatFragment

data class ChatScreen(val id: Int) {

    val fragment: FragmentScreen
        get() {
            return FragmentScreen { ChatFragment.newInstance(id) }
        }
}
