/*
 * Assembles the chats screen store by passing the base Store its schedulers, a ChatsReducer, the
 * three chat middlewares and an initial state. The middlewares are passed as a set, so the base
 * Store receives them as an unordered collection. The reducer is created here rather than
 * injected, which keeps it internal to this package.
 */
package ru.draroza.screens.scenes.messenger.chats.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.messenger.chats.store.middleware.ChatsMiddleware
import ru.draroza.screens.scenes.messenger.chats.store.middleware.ChatsNavMiddleware
import ru.draroza.screens.scenes.messenger.chats.store.middleware.ChatsUpdateMiddleware
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsAction
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsEvent
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsNavigation
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsState

class ChatsStore(
    chatsMiddleware: ChatsMiddleware,
    chatsNavMiddleware: ChatsNavMiddleware,
    chatsUpdateMiddleware: ChatsUpdateMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: ChatsState,
) : Store<ChatsState, ChatsAction, ChatsEvent, ChatsNavigation>(
    schedulersProvider,
    ChatsReducer(),
    setOf(chatsMiddleware, chatsNavMiddleware, chatsUpdateMiddleware),
    initialState
)
