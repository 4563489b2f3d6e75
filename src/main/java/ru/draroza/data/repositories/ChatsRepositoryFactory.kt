/*
 * Builds the chat repository for Koin. On each invocation it resolves eleven chat and message
 * sources, plus the schedulers provider, from the given scope and passes them into
 * ChatsRepositoryImpl. Nothing is cached here, so each call returns a new repository.
 */
package ru.draroza.data.repositories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.chats.ChatsRepositoryImpl
import ru.draroza.data.sources.messenger.chat.ChatSource
import ru.draroza.data.sources.messenger.chatMeta.ChatMetaSource
import ru.draroza.data.sources.messenger.chats.ChatsSource
import ru.draroza.data.sources.messenger.deleteMessage.DeleteMessageSource
import ru.draroza.data.sources.messenger.editMessage.EditMessageSource
import ru.draroza.data.sources.messenger.hideMessage.HideMessageSource
import ru.draroza.data.sources.messenger.messages.MessagesSource
import ru.draroza.data.sources.messenger.newMessages.NewMessagesSource
import ru.draroza.data.sources.messenger.sendMessage.SendMessageSource
import ru.draroza.data.sources.messenger.showMessage.ShowMessageSource
import ru.draroza.data.sources.messenger.unreadMessagesCount.UnreadMessagesCountSource
import ru.draroza.mvi.SchedulersProvider

/**
 * Implements the function type that Koin's definition parameter accepts, so an instance can be
 * passed where a definition lambda would go.
 */
internal class ChatsRepositoryFactory : (Scope, ParametersHolder) -> ChatsRepositoryImpl {
    /**
     * Arguments are positional, so their order must follow the constructor's parameters. A type
     * with no definition in the scope makes its get call throw before construction.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ChatsRepositoryImpl =
        ChatsRepositoryImpl(
            scope.get<ChatSource>(),
            scope.get<ChatsSource>(),
            scope.get<MessagesSource>(),
            scope.get<ChatMetaSource>(),
            scope.get<NewMessagesSource>(),
            scope.get<SendMessageSource>(),
            scope.get<EditMessageSource>(),
            scope.get<HideMessageSource>(),
            scope.get<ShowMessageSource>(),
            scope.get<DeleteMessageSource>(),
            scope.get<UnreadMessagesCountSource>(),
            scope.get<SchedulersProvider>(),
        )
}
