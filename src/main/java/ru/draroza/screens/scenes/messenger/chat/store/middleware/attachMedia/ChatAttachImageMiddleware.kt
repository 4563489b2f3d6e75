/*
 * Uploads the image attached to the chat's draft message when the send button is clicked, after
 * first converting it to a JPEG file through the file converter. Each click is paired with the
 * latest chat state. If there is no image, or the conversion returns no file, the click produces
 * no actions. Otherwise the JPEG goes to the media repository as a multipart part. Each emission
 * maps to Loading, to Failed after an error event, or to Succeed with the uploaded image's id.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware.attachMedia

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.media.MediaRepository
import ru.draroza.data.utils.fileConverter.FileConverter
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatAttachImageMiddleware(private val converter: FileConverter,
                                private val repository: MediaRepository) : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    companion object {
        /**
         * Multipart form field name used for the image part.
         */
        private const val IMAGE = "image"
        private const val MIME_JPEG = "image/jpeg"
    }

    override fun bind(states: Observable<ChatState>, actions: Observable<ChatAction>, events: Consumer<ChatEvent>,
                      navigationCommands: Consumer<ChatNavigation>): Observable<ChatAction> {
        // Because of switchMap, a newer send click cancels any upload still in progress, including
        // clicks that carry no image.
        return actions
            .ofType<ChatAction.OnSendMessageClick>()
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                state.messageData.image?.image?.let { image ->
                    val file = converter.toJpgFile(
                        image,
                        { events.accept(ChatEvent.ShowConvertFileError) },
                        { events.accept(ChatEvent.ShowWriteFileError) }
                    ) ?: return@switchMap Observable.never<ChatAction>()

                    // Conversion and write errors are reported through the callbacks above and
                    // stop the upload; otherwise the file is uploaded, always labelled image/jpeg.
                    val requestFile = file.asRequestBody(MIME_JPEG.toMediaTypeOrNull())
                    // The converter's file name is used as it is, unlike the document upload,
                    // which URL-encodes its file name.
                    val body = MultipartBody.Part.createFormData(IMAGE, file.name, requestFile)

                    return@switchMap repository
                        .attachImage(body)
                        .switchMap {
                            when (it) {
                                is ReactiveData.Loading -> {
                                    Observable.just(ChatAction.AttachImageProgress.Loading)
                                }

                                is ReactiveData.Unavailable -> {
                                    // The event is sent as a side effect inside the mapping, so
                                    // the error reaches the screen before Failed reaches the
                                    // store.
                                    events.accept(ChatEvent.ShowError(it.error.message))

                                    Observable.just(ChatAction.AttachImageProgress.Failed)
                                }

                                is ReactiveData.Actual -> Observable.just(ChatAction.AttachImageProgress.Succeed(it.data.image.id))
                            }
                        }

                } ?: Observable.never()


            }
    }

}
