/*
 * Turns each selected-video action into a Media action for the report screen, or into a single
 * screen event when the video can't be used. Checks run in this order: MIME type, then a
 * resolvable path, then file size. Each failed check emits one event and returns
 * Observable.never(), so no action follows. On success it builds a thumbnail, resolves a File in a
 * way that depends on the SDK level, and emits OnMediaCreated. Because of switchMap, a newer
 * selection replaces the inner stream of the previous one.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware.createMedia

import android.content.Context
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
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

/**
 * Мидлварь для обработки выбранного видео и создании сущности [Media].
 *
 * Нужен для получения выбранного видео и конвертирования его в [Media].
 *
 * Для создания используется [context] для создания превью, получения пути и файла видео. Логика работы с файлом
 * зависит от версии сборки (используются разные способы).
 */
class CreateReportCreateVideoMiddleware(
    private val context: Context,
) : BaseMiddleware<
        CreateReportState,
        CreateReportAction,
        CreateReportEvent,
        CreateReportNavigation>() {

    /**
     * @suppress
     */
    override fun bind(
        states: Observable<CreateReportState>,
        actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>,
    ) = actions
        .ofType(CreateReportAction.OnVideoSelected::class.java)
        .switchMap {
            val uri = it.uri
            when {
                // Only an exact match with video/mp4 passes; any other MIME string gets the format
                // warning and stops here.
                it.mimeType != VIDEO_MP4_TYPE -> {
                    events.accept(CreateReportEvent.ShowVideoFormatWarning)
                    Observable.never()
                }
                else -> {
                    // The thumbnail is built before the path check, so it is also created when the
                    // path later turns out to be null.
                    val preview = context.createVideoThumb(uri)
                    val path = UriParser.getPath(context, uri)
                    // If UriParser can't resolve a path, a location warning is shown and no File
                    // is built.
                    if (path == null) {
                        events.accept(CreateReportEvent.ShowLocationFileWarning)
                        Observable.never()
                    } else {
                        val file = when {
                            // Up to and including Android 10 (Q), the parsed path is opened
                            // directly as a File. On later versions the File comes from
                            // uri.toFile, which reports conversion and write failures through
                            // these callbacks as screen events.
                            android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q -> {
                                File(path)
                            }
                            else -> {
                                uri.toFile(context,
                                    { events.accept(CreateReportEvent.ShowConvertFileError) },
                                    { events.accept(CreateReportEvent.ShowWriteFileError) }
                                )
                            }
                        }

                        // Files for which isMoreThen(MAX_VIDEO_SIZE) is true get a size warning
                        // and yield no Media.
                        if (file.isMoreThen(MAX_VIDEO_SIZE)) {
                            events.accept(CreateReportEvent.ShowVideoSizeWarning)
                            Observable.never()
                        } else {
                            // The Media keeps the Uri both as an object and as its string path,
                            // together with the thumbnail and the resolved File.
                            val media = Media(
                                type = MediaType.VIDEO,
                                image = preview,
                                path = uri.toString(),
                                uri = uri,
                                file = file
                            )
                            Observable.just(CreateReportAction.OnMediaCreated(media))
                        }
                    }
                }
            }
        }

    companion object {

        private const val VIDEO_MP4_TYPE = "video/mp4"

        private const val MAX_VIDEO_SIZE = 50
    }
}
