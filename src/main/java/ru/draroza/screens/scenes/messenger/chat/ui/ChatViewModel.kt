/*
 * Connects the chat store to navigation: the base view model is given the store, the Init action
 * is dispatched when the view model is created, and navigation commands are turned into router
 * calls.
 */
package ru.draroza.screens.scenes.messenger.chat.ui

import com.github.terrakok.cicerone.Router

import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.RecordAudioDialogScreen
import ru.draroza.screens.scenes.messenger.chat.store.ChatStore
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

/**
 * View model of the chat screen, backed by [ChatStore].
 */
class ChatViewModel(
    store: ChatStore,
    private val router: Router,
) : BaseViewModel<ChatState, ChatAction, ChatEvent, ChatNavigation>(store) {

    init {
        // Runs in init, so each new view model instance sends Init once when it is created.
        dispatch(ChatAction.Init)
    }

    override fun handle(navigationCommand: ChatNavigation) = when (navigationCommand) {
        is ChatNavigation.NavToRecordAudioDialog -> {
            // The dialog screen is given ChatFragment's class, and the fragment it builds is
            // pushed with navigateTo.
            router.navigateTo(RecordAudioDialogScreen(ChatFragment::class.java).fragment)
        }
    }

    /**
     * Always returns true, so back is reported as handled after router.exit().
     */
    override fun back(): Boolean {
        router.exit()
        return true
    }
}
