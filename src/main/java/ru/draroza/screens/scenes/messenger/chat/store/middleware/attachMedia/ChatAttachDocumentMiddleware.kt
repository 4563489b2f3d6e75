/*
 * Uploads the document attached to the chat's draft message when the send button is clicked, and
 * turns the upload's progress into chat actions. Each click is paired with the latest chat state.
 * If that state holds a document file, the file is wrapped in a multipart part and passed to the
 * media repository. Each repository emission maps to Loading, to Failed after an error event, or
 * to Succeed with the returned id. A successful upload also deletes the local file on newer
 * Android versions.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware.attachMedia

import android.os.Build
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import java.io.File
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.media.MediaRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatAttachDocumentMiddleware(private val repository: MediaRepository) : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    companion object {
        /**
         * Multipart form field name used for the document part.
         */
        private const val DOCUMENT = "doc"
        private const val UTF_FORMAT = "utf-8"
    }

    override fun bind(states: Observable<ChatState>, actions: Observable<ChatAction>, events: Consumer<ChatEvent>,
                      navigationCommands: Consumer<ChatNavigation>): Observable<ChatAction> {
        // Because of switchMap, a newer send click disposes any upload still running. This
        // includes a click with no document, whose Observable.never then emits nothing.
        return actions
            .ofType<ChatAction.OnSendMessageClick>()
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                state.messageData.doc?.file?.let { file ->
                    val mediaType = state.messageData.doc?.mimeType ?: ""
                    // A missing MIME type falls back to an empty string instead of stopping the
                    // upload.
                    val requestFile = file.asRequestBody(mediaType.toMediaTypeOrNull())
                    // Encoding keeps spaces and non-ASCII characters out of the part's filename,
                    // so "my doc.pdf" becomes "my+doc.pdf".
                    val encodeFileName = URLEncoder.encode(file.name, UTF_FORMAT)

                    val body = MultipartBody.Part.createFormData(DOCUMENT, encodeFileName, requestFile)

                    repository
                        .attachDocument(body)
                        .switchMap {
                            when (it) {
                                is ReactiveData.Loading -> {
                                    Observable.just(ChatAction.AttachDocumentProgress.Loading)
                                }

                                is ReactiveData.Unavailable -> {
                                    // The file stays attached, so the next send uploads it again.
                                    events.accept(ChatEvent.ShowError(it.error.message))

                                    Observable.just(ChatAction.AttachDocumentProgress.Failed)
                                }

                                is ReactiveData.Actual -> {
                                    // The local copy is deleted once uploaded.
                                    removeFile(file.absolutePath)

                                    // Succeed carries the id that the repository returned for the
                                    // uploaded document.
                                    Observable.just(ChatAction.AttachDocumentProgress.Succeed(it.data.id))
                                }
                            }
                        }

                } ?: Observable.never()


            }

    }

    /**
     * Deletes the file only if it exists. The result of delete is ignored. Up to Android 10 the
     * file is the user's own document, not a copy, so it is kept.
     */
    private fun removeFile(path: String) {
        val file = File(path).absoluteFile
        // An SDK_INT above Q means Android 11 or later.
        if (file.exists() && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            file.delete()
        }
    }

}
