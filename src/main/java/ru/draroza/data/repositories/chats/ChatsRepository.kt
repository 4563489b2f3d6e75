/*
 * Declares the messaging operations: listing chats, reading chat metadata and the unread count,
 * getting a chat for a user, loading and polling messages, and sending, editing, deleting, hiding
 * or showing a message. Every result is an Observable of ReactiveData. Delete, hide and show yield
 * a Retrofit Response<Void>, so callers read only the status and headers, never a parsed body.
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

interface ChatsRepository {

    fun fetchChats(request: ChatsRequest): Observable<ReactiveData<Chats>>

    fun fetchChatMeta(id: Int): Observable<ReactiveData<ChatMetaData>>

    fun fetchUnreadMessagesCount(): Observable<ReactiveData<UnreadMessageCountData>>

    /**
     * Keyed by a user id, unlike fetchChatMeta, and answers with an IdData rather than chat
     * contents.
     */
    fun fetchChat(userId: Int): Observable<ReactiveData<IdData>>


    fun fetchMessages(request: MessagesRequest): Observable<ReactiveData<Messages>>

    /**
     * Shares the Messages result type with fetchMessages but takes its own request type.
     */
    fun fetchNewMessages(request: NewMessagesRequest): Observable<ReactiveData<Messages>>

    fun sendMessage(request: SendMessageRequest): Observable<ReactiveData<Message>>


    fun editMessage(request: EditMessageRequest): Observable<ReactiveData<Message>>

    fun deleteMessage(request: DeleteMessageRequest): Observable<ReactiveData<Response<Void>>>

    fun hideMessage(id: Int): Observable<ReactiveData<Response<Void>>>

    fun showMessage(id: Int): Observable<ReactiveData<Response<Void>>>
}
