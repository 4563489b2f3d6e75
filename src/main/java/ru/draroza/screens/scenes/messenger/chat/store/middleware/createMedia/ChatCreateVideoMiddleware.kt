/*
 * Turns a picked video URI into a Media attachment, or rejects it with a warning event. bind
 * handles only OnVideoSelected and runs these steps in order: MIME check, thumbnail, path lookup,
 * File creation, size check, then OnVideoCreated. Each rejection sends one ChatEvent and returns a
 * stream that emits no action, so the store sees nothing for that pick.
 */
package ru.draroza.screens.scenes.messenger.chat.store.middleware.createMedia

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.io.File
import ru.draroza.data.models.media.Media
import ru.draroza.data.models.media.MediaType
import ru.draroza.data.utils.UriParser
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.extensions.createVideoThumb
import ru.draroza.screens.extensions.isMoreThen
import ru.draroza.screens.extensions.toFile
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

class ChatCreateVideoMiddleware(
    private val context: Context,
) : BaseMiddleware<ChatState, ChatAction, ChatEvent, ChatNavigation>() {

    companion object {
        /**
         * The check is exact string equality, so any other type string, including a null mimeType,
         * is rejected.
         */
        private const val VIDEO_MP4_TYPE = "video/mp4"
        /**
         * Passed unchanged to isMoreThen, which decides the unit for this limit.
         */
        private const val MAX_VIDEO_SIZE = 50
    }

    override fun bind(
        states: Observable<ChatState>,
        actions: Observable<ChatAction>,
        events: Consumer<ChatEvent>,
        navigationCommands: Consumer<ChatNavigation>
    ): Observable<ChatAction> {
        return actions
            .ofType(ChatAction.OnVideoSelected::class.java)
            .switchMap { action ->
                val videoUri = action.uri

                // проверяем формат видео
                if (action.mimeType != VIDEO_MP4_TYPE) {
                    events.accept(ChatEvent.ShowVideoFormatWarning)
                    // never() emits nothing and never completes; switchMap drops it when the next
                    // video is selected.
                    return@switchMap Observable.never()
                }

                // создаем преьвью видео
                val videoThumb: Bitmap? = context.createVideoThumb(videoUri)

                // получаем путь к файлу
                val path = UriParser.getPath(context, videoUri)
                // A path is required on every API level, although only the File(path) branch below
                // reads it.
                if (path == null) {
                    events.accept(ChatEvent.ShowLocationFileWarning)
                    return@switchMap Observable.never()
                }

                // конвертируем ури в файл
                val video = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    File(path)
                } else {
                    // Above Q the File comes from the URI through the context, and conversion or
                    // write failures are reported as events through these callbacks.
                    videoUri.toFile(
                        context = context,
                        convertErrorAction = { events.accept(ChatEvent.ShowConvertFileError) },
                        writeErrorAction = { events.accept(ChatEvent.ShowWriteFileError) }
                    )
                }

                // проверяем размер видео
                if (video.isMoreThen(MAX_VIDEO_SIZE)) {
                    events.accept(ChatEvent.ShowVideoSizeWarning)
                    return@switchMap Observable.never()
                }

                // создаем медиа-контент
                val media = Media(
                    type = MediaType.VIDEO,
                    image = videoThumb,
                    path = videoUri.toString(),
                    uri = videoUri,
                    file = video,
                )

                // path holds the URI string, not the resolved file system path, which travels only
                // as file.
                Observable.just(ChatAction.OnVideoCreated(media))
            }
    }
}
