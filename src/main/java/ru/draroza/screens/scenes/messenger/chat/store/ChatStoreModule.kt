/*
 * Registers the chat screen's middlewares and its store in a Koin module so the store can be
 * assembled by dependency injection. Every definition here uses factory scope, so each request
 * yields a new instance. That includes each get inside the store definition, so no middleware
 * object is shared between two stores. The store definition pulls one instance of every registered
 * middleware plus one further dependency resolved by type. It takes the initial state from the
 * caller's parameters, so a caller must supply it, for example through parametersOf, when
 * requesting the store.
 */
package ru.draroza.screens.scenes.messenger.chat.store

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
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
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

/**
 * Being an object, its module value is built once, on first access, and the same Module instance
 * is then reused wherever it is loaded.
 */
object ChatStoreModule {
    /**
     * Definitions are looked up by type rather than by position, so the registration order inside
     * this block has no effect on resolution.
     */
    val module: Module = module {
        // factoryOf resolves every constructor parameter by type through the container, which is
        // equivalent to the explicit factory lambdas below that call get() once per argument.
        factoryOf(::ChatProfileMiddleware)
        factoryOf(::ChatUpdateMiddleware)
        factoryOf(::ChatNavMiddleware)
        factoryOf(::ChatMiddleware)
        factory { ChatMetaMiddleware(get()) }
        // Constructed with no arguments, so creating it resolves nothing from the container. The
        // actions menu middleware below is built the same way.
        factory { ChatMediaDialogMiddleware() }
        factory { ChatSendMessageMiddleware(get()) }
        factory { ChatEditMessageMiddleware(get()) }
        factory { ChatNewMessagesMiddleware(get()) }
        factory { ChatMediaPickerMiddleware(get()) }
        factory { ChatCreateVideoMiddleware(get()) }
        factory { ChatAttachVideoMiddleware(get()) }
        factory { ChatCreateAudioMiddleware(get()) }
        factory { ChatAttachAudioMiddleware(get()) }
        factory { ChatHideMessageMiddleware(get()) }
        factory { ChatShowMessageMiddleware(get()) }
        factory { ChatDeleteMessageMiddleware(get()) }
        factory { ChatMessageActionsMenuMiddleware() }
        factory { ChatCreateDocumentMiddleware(get()) }
        factory { ChatAttachDocumentMiddleware(get()) }
        // Each get() here is resolved when an instance is requested, matched by the type of the
        // constructor parameter at its position. Both dependencies must therefore be registered in
        // some loaded module.
        factory { ChatAttachImageMiddleware(get(), get()) }

        // The initial chat state is passed in as the first parameter.
        factory { (state: ChatState) ->
            ChatStore(
                get<ChatMiddleware>(),
                get<ChatNavMiddleware>(),
                get<ChatMetaMiddleware>(),
                get<ChatUpdateMiddleware>(),
                get<ChatProfileMiddleware>(),
                get<ChatSendMessageMiddleware>(),
                get<ChatEditMessageMiddleware>(),
                get<ChatNewMessagesMiddleware>(),
                get<ChatMediaPickerMiddleware>(),
                get<ChatAttachImageMiddleware>(),
                get<ChatMediaDialogMiddleware>(),
                get<ChatCreateVideoMiddleware>(),
                get<ChatAttachVideoMiddleware>(),
                get<ChatCreateAudioMiddleware>(),
                get<ChatAttachAudioMiddleware>(),
                get<ChatHideMessageMiddleware>(),
                get<ChatShowMessageMiddleware>(),
                get<ChatDeleteMessageMiddleware>(),
                get<ChatCreateDocumentMiddleware>(),
                get<ChatAttachDocumentMiddleware>(),
                get<ChatMessageActionsMenuMiddleware>(),
                get(),
                state
            )
        }
    }
}
