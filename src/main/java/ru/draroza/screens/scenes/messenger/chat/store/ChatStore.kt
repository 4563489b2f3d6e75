/*
 * Assembles the chat screen's store by handing the base Store a scheduler provider, a fresh
 * ChatReducer, a set of middlewares and the starting ChatState. Each middleware overrides bind,
 * which receives the state stream, the action stream and consumers for one-off events and
 * navigation commands, and returns a stream of ChatActions. The middlewares shown here each react
 * to one action type. OnAttachMediaClick only raises ShowMediaSelectDialog. OnMediaPicked becomes
 * OnImageSelected, OnVideoSelected or OnDocumentSelected. OnMessageLongClick raises
 * ShowMessagePopup with the actions allowed for that message and user.
 */
package ru.draroza.screens.scenes.messenger.chat.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.messenger.chat.store.middleware.ChatMediaDialogMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.ChatMediaPickerMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.ChatMessageActionsMenuMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.ChatMetaMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.ChatMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.ChatNavMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.ChatNewMessagesMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.ChatProfileMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.ChatSendMessageMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.ChatUpdateMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.attachMedia.ChatAttachAudioMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.attachMedia.ChatAttachDocumentMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.attachMedia.ChatAttachImageMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.attachMedia.ChatAttachVideoMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.createMedia.ChatCreateAudioMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.createMedia.ChatCreateDocumentMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.createMedia.ChatCreateVideoMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.messageActions.ChatDeleteMessageMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.messageActions.ChatEditMessageMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.messageActions.ChatHideMessageMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.middleware.messageActions.ChatShowMessageMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

/**
 * Takes 21 middlewares as separate constructor parameters, each already built with its own
 * dependencies (ChatMediaPickerMiddleware, for instance, holds an Android Context), then packs
 * them with setOf. setOf keeps insertion order when iterated but collapses equal elements, so the
 * same instance passed twice appears in the set only once. The parameters are not stored as
 * properties. Adding a chat behaviour therefore needs both a new parameter and a new entry in the
 * set, because a parameter left out of the set never reaches the Store. The reducer is created
 * here rather than injected, so every ChatStore gets its own ChatReducer.
 */
class ChatStore constructor(
    chatMiddleware: ChatMiddleware,
    chatNavMiddleware: ChatNavMiddleware,
    chatMetaMiddleware: ChatMetaMiddleware,
    chatUpdateMiddleware: ChatUpdateMiddleware,
    chatProfileMiddleware: ChatProfileMiddleware,
    chatSendMessageMiddleware: ChatSendMessageMiddleware,
    chatEditMessageMiddleware: ChatEditMessageMiddleware,
    chatNewMessagesMiddleware: ChatNewMessagesMiddleware,
    chatMediaPickerMiddleware: ChatMediaPickerMiddleware,
    chatAttachImageMiddleware: ChatAttachImageMiddleware,
    chatMediaDialogMiddleware: ChatMediaDialogMiddleware,
    chatCreateVideoMiddleware: ChatCreateVideoMiddleware,
    chatAttachVideoMiddleware: ChatAttachVideoMiddleware,
    chatCreateAudioMiddleware: ChatCreateAudioMiddleware,
    chatAttachAudioMiddleware: ChatAttachAudioMiddleware,
    chatHideMessageMiddleware: ChatHideMessageMiddleware,
    chatShowMessageMiddleware: ChatShowMessageMiddleware,
    chatDeleteMessageMiddleware: ChatDeleteMessageMiddleware,
    chatCreateDocumentMiddleware: ChatCreateDocumentMiddleware,
    chatAttachDocumentMiddleware: ChatAttachDocumentMiddleware,
    chatMessageActionsMenuMiddleware: ChatMessageActionsMenuMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: ChatState
) : Store<ChatState, ChatAction, ChatEvent, ChatNavigation>(
    schedulersProvider,
    ChatReducer(),
    setOf(
        chatMiddleware,
        chatNavMiddleware,
        chatMetaMiddleware,
        chatUpdateMiddleware,
        chatProfileMiddleware,
        chatSendMessageMiddleware,
        chatEditMessageMiddleware,
        chatNewMessagesMiddleware,
        chatMediaPickerMiddleware,
        chatAttachImageMiddleware,
        chatMediaDialogMiddleware,
        chatCreateVideoMiddleware,
        chatAttachVideoMiddleware,
        chatCreateAudioMiddleware,
        chatAttachAudioMiddleware,
        chatHideMessageMiddleware,
        chatShowMessageMiddleware,
        chatDeleteMessageMiddleware,
        chatCreateDocumentMiddleware,
        chatAttachDocumentMiddleware,
        chatMessageActionsMenuMiddleware
    ),
    initialState
)
