/*
 * Uploads a recorded audio clip when the user taps send. The newest state is checked for an audio
 * file, the file is wrapped in a multipart part and sent through MediaRepository, and the upload's
 * ReactiveData states become AttachAudioProgress actions. The Succeed action carries the server's
 * audio id and is also one of the triggers ChatSendMessageMiddleware listens to. This middleware
 * reacts to the same OnSendMessageClick as that one, independently of it.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware.attachMedia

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

class ChatAttachAudioMiddleware constructor(
    private val repository: MediaRepository
) : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> {
        return actions.ofType<ChatAction.OnSendMessageClick>()
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                val audio = state.messageData.audio
                // Without an attached audio file the click produces nothing here.
                val file = audio?.file
                    ?: return@switchMap Observable.never<ChatAction>()
                // The body streams the file's bytes with the audio/mp3 type; toMediaTypeOrNull
                // gives null rather than throwing for a type it cannot parse.
                val requestBody = file.asRequestBody(MIME_AUDIO.toMediaTypeOrNull())
                // The name is URL-encoded as UTF-8 form data, so "voice note.mp3" is sent as
                // "voice+note.mp3".
                val filename = URLEncoder.encode(file.name, UTF_8)
                // The part is sent in the form field "audio", with the encoded name as its
                // filename.
                val audioPart = MultipartBody.Part.createFormData(AUDIO, filename, requestBody)
                repository.attachAudio(audioPart)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> {
                                Observable.just(ChatAction.AttachAudioProgress.Loading)
                            }
                            is ReactiveData.Unavailable -> {
                                // The recording stays attached, so the next send uploads it again.
                                // It is deleted once uploaded, but not if switchMap drops the
                                // upload before it finishes.
                                events.accept(
                                    ChatEvent.ShowError(
                                        it.error.message
                                    )
                                )
                                Observable.just(ChatAction.AttachAudioProgress.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // The local file is removed before Succeed is emitted, and only
                                // after the server has confirmed the upload.
                                removeFile(file.absolutePath)
                                Observable.just(
                                    ChatAction.AttachAudioProgress.Succeed(it.data.audio.id)
                                )
                            }
                        }
                    }
            }
    }

    /**
     * Takes a path rather than a File, and skips a path that no longer exists.
     */
    private fun removeFile(file: String) {
        val audioFile = File(file).absoluteFile
        if (audioFile.exists()) {
            audioFile.delete()
        }
    }

    companion object {
        private const val AUDIO = "audio"
        private const val MIME_AUDIO = "audio/mp3"
        private const val UTF_8 = "utf-8"
    }
}
