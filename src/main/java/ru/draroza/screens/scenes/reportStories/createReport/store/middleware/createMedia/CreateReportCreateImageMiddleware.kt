package ru.draroza.screens.scenes.reportStories.createReport.store.middleware.createMedia

import android.content.Context
import android.graphics.Bitmap
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.media.Media
import ru.draroza.data.models.media.MediaType
import ru.draroza.data.utils.fileConverter.FileConverter
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.extensions.getBmpImage
import ru.draroza.screens.extensions.handleSamplingAndRotationBitmap
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

/**
 * Мидлварь для обработки выбранного изображения и создании сущности [Media].
 *
 * Нужен для получения выбранного изображения и конвертирования его в [Media].
 *
 * Для создания используется [context] для обработки через него размера и разворота изображения. [converter] для
 * конвертирования [Bitmap] изображения в файл.
 */
class CreateReportCreateImageMiddleware(
    private val context: Context,
    private val converter: FileConverter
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
        .ofType(CreateReportAction.OnImageSelected::class.java)
        .switchMap {
            // A null bitmap means the image could not be decoded; the user gets
            // ShowImageCreationError and no Media is produced.
            val bitmap = context.handleSamplingAndRotationBitmap(it.uri)
            if (bitmap != null) {
                // Conversion and write failures are reported through these callbacks as screen
                // events, not as stream errors, and produce no Media.
                val file = converter.toJpgFile(
                    bitmap.getBmpImage(),
                    { events.accept(CreateReportEvent.ShowConvertFileError) },
                    { events.accept(CreateReportEvent.ShowWriteFileError) }
                ) ?: return@switchMap Observable.never<CreateReportAction>()
                val media = Media(
                    type = MediaType.PHOTO,
                    image = bitmap,
                    file = file
                )
                Observable.just(CreateReportAction.OnMediaCreated(media))
            } else {
                events.accept(CreateReportEvent.ShowImageCreationError)
                // Emits nothing and does not complete; a later OnImageSelected replaces it through
                // switchMap.
                Observable.never()
            }
        }
}
