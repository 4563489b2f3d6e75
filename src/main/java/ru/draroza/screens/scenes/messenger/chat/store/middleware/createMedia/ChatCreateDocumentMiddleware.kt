/*
 * Turns each selected document into a DOC Media and emits it as an OnDocumentCreated action,
 * keeping the selection's MIME type. On Android 10 and lower, UriParser resolves the uri to a
 * path, and a failed lookup sends a warning and stops there. On newer versions the uri's toFile
 * extension builds the file and reports failures through two event callbacks. The stream pairs
 * each selection with the latest state, but only the selection is read, and switchMap lets a newer
 * selection replace an older one.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware.createMedia

import android.content.Context
import android.os.Build
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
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

class ChatCreateDocumentMiddleware(
    private val context: Context
) : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> {
        // withLatestFrom drops any selection made before states has emitted once. After that, each
        // selection is paired with the most recent state.
        return actions.ofType<ChatAction.OnDocumentSelected>()
            .withLatestFrom(states)
            .switchMap {
                // first is the OnDocumentSelected action. second, the state, goes unused in this
                // block.
                val selectedDocument = it.first
                // Up to Android 10 the file path is resolved from the uri directly
                val file: File? = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    val path = UriParser.getPath(context, selectedDocument.uri)
                    // With no path, only the warning event goes out. Observable.never ends this
                    // selection without an OnDocumentCreated.
                    if (path == null) {
                        events.accept(ChatEvent.ShowLocationFileWarning)
                        return@switchMap Observable.never<ChatAction>()
                    } else {
                        File(path)
                    }
                } else {
                    // The first callback reports a conversion error and the second a write error.
                    // The returned value is stored as the file as it is.
                    selectedDocument.uri.toFile(context,
                        {
                            events.accept(ChatEvent.ShowConvertFileError)
                        },
                        {
                            events.accept(ChatEvent.ShowWriteFileError)
                        })
                }
                // Unlike the audio flow, the uri is not set on the Media. Only its string form
                // goes in as path, together with the selection's mimeType.
                Observable.just(
                    ChatAction.OnDocumentCreated(
                        Media(
                            type = MediaType.DOC,
                            path = selectedDocument.uri.toString(),
                            file = file,
                            mimeType = selectedDocument.mimeType
                        )
                    )
                )
            }
    }
}
