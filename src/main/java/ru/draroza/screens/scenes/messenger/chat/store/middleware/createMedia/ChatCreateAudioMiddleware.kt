/*
 * Turns each recorded audio uri into an AUDIO Media and hands it back as an OnAudioCreated action.
 * On Android 10 and lower, UriParser resolves the uri to a path. On newer versions the uri's
 * toFile extension is used, and error events are passed to it as callbacks. switchMap lets a later
 * recording replace one whose stream is still open.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware.createMedia

import android.content.Context
import android.os.Build
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import java.io.File
import ru.draroza.data.models.media.Media
import ru.draroza.data.models.media.MediaType
import ru.draroza.data.utils.UriParser
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.extensions.toFile
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatCreateAudioMiddleware(
    private val context: Context
) : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> {
        // Each inner stream emits at most one action. switchMap drops the stream of an earlier
        // recording when a new OnAudioRecorded arrives.
        return actions.ofType<ChatAction.OnAudioRecorded>()
            .switchMap {
                // Up to Android 10 the file path is resolved from the uri directly
                val file: File? = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    val path = UriParser.getPath(context, it.uri)
                    // A null path ends the flow for this recording. The warning event is sent, and
                    // Observable.never emits nothing, so no OnAudioCreated follows.
                    if (path == null) {
                        events.accept(ChatEvent.ShowLocationFileWarning)
                        return@switchMap Observable.never<ChatAction>()
                    } else {
                        File(path)
                    }
                } else {
                    // Both lambdas only send an error event. Whatever toFile returns becomes the
                    // file, with no further check here.
                    it.uri.toFile(context,
                        {
                            events.accept(ChatEvent.ShowConvertFileError)
                        },
                        {
                            events.accept(ChatEvent.ShowWriteFileError)
                        })
                }
                // path holds the uri string, not a file path. The uri itself is also stored, so
                // later steps have both forms.
                Observable.just(
                    ChatAction.OnAudioCreated(
                        Media(
                            type = MediaType.AUDIO,
                            path = it.uri.toString(),
                            uri = it.uri,
                            file = file
                        )
                    )
                )
            }
    }
}
