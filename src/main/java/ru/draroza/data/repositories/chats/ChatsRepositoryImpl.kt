/*
 * Implements the chats repository as a thin layer over eleven sources, one per operation, each
 * injected through the constructor. Every method forwards its argument to that source's observe.
 * It then subscribes the stream on the io scheduler and delivers its items on the ui scheduler.
 * Nothing is cached or combined between calls, and no method relies on another having run first.
 */
package ru.draroza.data.repositories.chats

import io.reactivex.Observable
import retrofit2.Response
import ru.draroza.data.models.chats.ChatMetaData
import ru.draroza.data.models.chats.Chats
import ru.draroza.data.models.chats.ChatsRequest
import ru.draroza.data.models.chats.DeleteMessageRequest
import ru.draroza.data.models.chats.EditMessageRequest
import ru.draroza.data.models.chats.Message
import ru.draroza.data.models.chats.Messages
import ru.draroza.data.models.chats.MessagesRequest
import ru.draroza.data.models.chats.NewMessagesRequest
import ru.draroza.data.models.chats.SendMessageRequest
import ru.draroza.data.models.chats.UnreadMessageCountData
import ru.draroza.data.models.media.IdData
import ru.draroza.data.network.core.ReactiveData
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
 * Adding an operation means adding a source parameter here, which changes the constructor that
 * every creator of this class must call.
 */
internal class ChatsRepositoryImpl(
        private val chatSource: ChatSource,
        private val chatsSource: ChatsSource,
        private val messagesSource: MessagesSource,
        private val chatMetaSource: ChatMetaSource,
        private val newMessagesSource: NewMessagesSource,
        private val sendMessageSource: SendMessageSource,
        private val editMessageSource: EditMessageSource,
        private val hideMessageSource: HideMessageSource,
        private val showMessageSource: ShowMessageSource,
        private val deleteMessageSource: DeleteMessageSource,
        private val unreadMessagesCountSource: UnreadMessagesCountSource,

        private val schedulersProvider: SchedulersProvider
): ChatsRepository {

    /**
     * subscribeOn fixes the subscription thread regardless of its position. observeOn affects only
     * what follows it, so it must stay last for results to arrive on the ui scheduler.
     */
    override fun fetchChats(request: ChatsRequest): Observable<ReactiveData<Chats>> = chatsSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    override fun fetchChatMeta(id: Int): Observable<ReactiveData<ChatMetaData>> = chatMetaSource
            .observe(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    /**
     * This method takes no argument, so it builds a fixed key from the model class name. Every
     * call passes that same key to the source.
     */
    override fun fetchUnreadMessagesCount(): Observable<ReactiveData<UnreadMessageCountData>> {
        // For example, "ru.draroza.data.models.chats.UnreadMessageCountData", the fully qualified
        // Java class name.
        val key = UnreadMessageCountData::class.java.name
        // The block body exists only because the key is computed first; the scheduling matches the
        // expression-bodied methods.
        return unreadMessagesCountSource
                .observe(key)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)

    }

    /**
     * The argument is a user id, and the source emits an IdData rather than the chat itself.
     */
    override fun fetchChat(userId: Int): Observable<ReactiveData<IdData>> = chatSource
            .observe(userId)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    override fun fetchMessages(request: MessagesRequest): Observable<ReactiveData<Messages>> = messagesSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    /**
     * Emits the same Messages type as fetchMessages; only the request type and the source differ.
     */
    override fun fetchNewMessages(request: NewMessagesRequest): Observable<ReactiveData<Messages>> = newMessagesSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    /**
     * Sending and editing both emit a Message from their own sources.
     */
    override fun sendMessage(request: SendMessageRequest): Observable<ReactiveData<Message>> = sendMessageSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    override fun editMessage(request: EditMessageRequest): Observable<ReactiveData<Message>> = editMessageSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    /**
     * Delete takes a request object, while hide and show below take a bare message id. All three
     * emit a Response<Void> with no body to read.
     */
    override fun deleteMessage(request: DeleteMessageRequest): Observable<ReactiveData<Response<Void>>> =
            deleteMessageSource
                .observe(request)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)

    /**
     * Hide and show use separate sources. Nothing here checks the message's current state, so each
     * repeated call reaches its source again.
     */
    override fun hideMessage(id: Int): Observable<ReactiveData<Response<Void>>> = hideMessageSource
            .observe(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    override fun showMessage(id: Int): Observable<ReactiveData<Response<Void>>> = showMessageSource
            .observe(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
}
