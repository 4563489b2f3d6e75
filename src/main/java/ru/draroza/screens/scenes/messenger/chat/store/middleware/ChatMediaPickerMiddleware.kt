/*
 * Classifies a picked media item by its MIME type and turns it into the matching selection action.
 * Images are decoded into a Media payload, while videos and everything else pass on their URI and
 * MIME type. A failed image decode raises an error event instead of an action.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware

import android.content.Context
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.media.Media
import ru.draroza.data.models.media.MediaType
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.R
import ru.draroza.screens.extensions.handleSamplingAndRotationBitmap
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatMediaPickerMiddleware(private val context: Context) :
    BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    companion object {
        /**
         * Matched with startsWith, so subtypes such as image/png count; the check is
         * case-sensitive.
         */
        private const val IMAGE_MIME_TYPE = "image"
        private const val VIDEO_MIME_TYPE = "video"
    }

    /**
     * withLatestFrom drops any OnMediaPicked that arrives before states has emitted once; the
     * paired state is then ignored.
     */
    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> = actions.ofType(ChatAction.OnMediaPicked::class.java)
        .withLatestFrom(states)
        .switchMap { (action, _) ->
            when {
                action.mimeType.startsWith(IMAGE_MIME_TYPE) -> {
                    // Decoding runs synchronously inside switchMap, on whichever thread delivers
                    // the action, and a null result counts as a failed load.
                    val asset = context.handleSamplingAndRotationBitmap(action.uri)
                    if (asset != null) {
                        Observable.just(
                            ChatAction.OnImageSelected(
                                Media(
                                    MediaType.PHOTO,
                                    asset,
                                    action.uri.toString()
                                ), action.uri
                            )
                        )
                    } else {
                        // A failed image yields only an error event with the localized message.
                        // The inner never emits nothing and is replaced by the next pick.
                        val message = context.getString(R.string.imageDownloadFailure)
                        events.accept(ChatEvent.ShowError(message))
                        Observable.never()
                    }
                }
                action.mimeType.startsWith(VIDEO_MIME_TYPE) -> {
                    Observable.just(
                        ChatAction.OnVideoSelected(
                            action.uri,
                            action.mimeType
                        )
                    )
                }
                else -> {
                    // Any MIME type not starting with image or video, including an empty one, is
                    // treated as a document.
                    Observable.just(
                        ChatAction.OnDocumentSelected(
                            action.uri,
                            action.mimeType
                        )
                    )
                }
            }
        }
}
