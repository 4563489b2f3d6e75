/*
 * Registers the chats store and its three middlewares with Koin as factories, so each lookup
 * builds new instances.
 */
package ru.draroza.screens.scenes.messenger.chats.store

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import ru.draroza.screens.scenes.messenger.chats.store.middleware.ChatsMiddleware
import ru.draroza.screens.scenes.messenger.chats.store.middleware.ChatsNavMiddleware
import ru.draroza.screens.scenes.messenger.chats.store.middleware.ChatsUpdateMiddleware
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsState

object ChatsStoreModule {
    val module = module {
        factoryOf(::ChatsUpdateMiddleware)
        factoryOf(::ChatsNavMiddleware)
        factoryOf(::ChatsMiddleware)
        // The four get() calls resolve the constructor parameters by type, and every store created
        // here starts from a default ChatsState.
        factory {
            ChatsStore(
                get(),
                get(),
                get(),
                get(),
                ChatsState()
            )
        }
    }
}
