package ru.draroza.screens.scenes.messenger.chat.store.middleware.attachMedia

import android.os.Build
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import java.io.File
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

/**
 * Uploads the file of the message's attached video when send is clicked and reports progress
 * through AttachVideoProgress actions.
 */
class ChatAttachVideoMiddleware(
    private val repository: MediaRepository
) : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> {
        // withLatestFrom drops clicks made before the first state emission, and switchMap stops
        // following the previous upload when a new click arrives.
        return actions.ofType<ChatAction.OnSendMessageClick>()
            .withLatestFrom(states)
            .switchMap {
                // Without an attached video file this click emits nothing, though it still
                // replaces any running upload.
                it.second.messageData.video?.file?.run {
                    val body = asRequestBody(MIME_MP4.toMediaTypeOrNull())
                    val part =
                        MultipartBody.Part.createFormData(VIDEO, name,
                            body
                        )
                    repository.attachVideo(part).switchMap {
                        when (it) {
                            is ReactiveData.Loading -> {
                                Observable.just(ChatAction.AttachVideoProgress.Loading)
                            }
                            is ReactiveData.Unavailable -> {
                                // The file stays attached, so the next send uploads it again. The
                                // error message goes to the user as an event, and the Failed
                                // action follows.
                                events.accept(ChatEvent.ShowError(it.error.message))
                                Observable.just(ChatAction.AttachVideoProgress.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // The local copy is no longer needed once the upload has finished
                                removeFile(absolutePath)
                                Observable.just(
                                    ChatAction.AttachVideoProgress.Succeed(
                                        it.data.id
                                    )
                                )
                            }
                        }
                    }
                } ?: Observable.never()
            }
    }

    /**
     * A missing file is skipped, and the result of delete is ignored. Up to Android 10 the file is
     * the user's own video, not a copy, so it is kept.
     */
    private fun removeFile(path: String) {
        val file = File(path).absoluteFile
        if (file.exists() && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            file.delete()
        }
    }

    companion object {
        private const val MIME_MP4 = "video/mp4"
        private const val VIDEO = "video"
    }
}
