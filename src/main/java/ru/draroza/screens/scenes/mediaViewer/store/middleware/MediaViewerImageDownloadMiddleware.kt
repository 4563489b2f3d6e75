/*
 * Saves the image shown on the current page to the device gallery when the user taps download.
 * Each OnDownloadClick is paired with the latest state and dropped unless the current page holds
 * an image; otherwise it becomes exactly one result action. The bitmap that is already loaded is
 * looked up by the item's url, a MediaStore row is inserted, and the bitmap is written as JPEG
 * into a stream opened on that row. Every outcome is reported twice: as a UI event through events,
 * and as an ImageDownloadingSuccess or ImageDownloadingError action returned to the store.
 */
package ru.draroza.screens.scenes.mediaViewer.store.middleware

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import java.io.File
import java.io.OutputStream
import java.util.UUID
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerAction
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerEvent
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerNavigation
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerState

class MediaViewerImageDownloadMiddleware(
    private val context: Context
) : BaseMiddleware<MediaViewerState, MediaViewerAction, MediaViewerEvent, MediaViewerNavigation>() {
    override fun bind(
        states: Observable<MediaViewerState>,
        actions: Observable<MediaViewerAction>,
        events: Consumer<MediaViewerEvent>,
        navigationCommands: Consumer<MediaViewerNavigation>
    ): Observable<out MediaViewerAction> =
        actions.ofType(MediaViewerAction.OnDownloadClick::class.java)
            .withLatestFrom(states)
            .filter {
                // Videos pass through untouched here and are handled by the media download
                // middleware, which filters the same click. currentPage must be a valid index into
                // mediaList.
                it.second.mediaList[it.second.currentPage] is MediaViewerItem.Image
            }.switchMap {
                // An image whose bitmap has not loaded yet cannot be saved.
                val imageToDownload = it.second.imagesList[it.second.mediaList[it.second.currentPage].url]
                    ?: return@switchMap Observable.just(MediaViewerAction.ImageDownloadingError)
                        .also { events.accept(MediaViewerEvent.ShowImageDownloadError) }
                // dir and file are used only to fill the DATA column on versions before Android
                // 10. The newer branch places the file through RELATIVE_PATH and DISPLAY_NAME
                // instead.
                val dir = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}"
                // A random UUID name keeps repeated saves of the same image from colliding in the
                // Pictures folder.
                val fileName = "${UUID.randomUUID()}.jpg"
                val file = File(dir, fileName)
                // fos stays null if the resolver is null, if the insert returns no Uri, or if no
                // stream can be opened. Each of these cases ends in the error path at the bottom.
                var fos: OutputStream?
                var imageUri: Uri? = null
                val resolver: ContentResolver? = context.contentResolver

                // From Android 10 the image goes into Pictures via a relative path,
                // earlier versions register an absolute file path instead
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    contentValues.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES
                    )
                    imageUri =
                        resolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    fos = imageUri?.let {
                        resolver?.openOutputStream(it)
                    }

                } else {
                    val values = ContentValues()
                    values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                    imageUri = resolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    fos = imageUri?.let {
                        resolver?.openOutputStream(it)
                    }
                }
                if (fos != null) {
                    // Quality 80 is on the 0 to 100 JPEG scale. A false result means the bitmap
                    // was not written, so the stream is closed and the inserted row is deleted so
                    // that no broken entry is left in the gallery.
                    val bool = imageToDownload.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                    if( !bool){
                        fos?.close()
                        imageUri?.let { resolver?.delete(it, null, null) }
                        events.accept(MediaViewerEvent.ShowImageDownloadError)
                        return@switchMap Observable.just(MediaViewerAction.ImageDownloadingError)
                    }
                    else{
                        fos?.close()
                        events.accept(MediaViewerEvent.ShowImageDownloadSuccess)
                        return@switchMap Observable.just(MediaViewerAction.ImageDownloadingSuccess)
                    }
                }
                // This is reached only when no stream was opened. Any row that was inserted is
                // removed before the error is reported.
                imageUri?.let { resolver?.delete(it, null, null) }
                events.accept(MediaViewerEvent.ShowImageDownloadError)
                return@switchMap Observable.just(MediaViewerAction.ImageDownloadingError)
            }
}
