/*
 * Creates empty files in an app-private folder, deletes files by path, and publishes a local video
 * into the shared Movies collection through MediaStore. Publishing inserts a row of metadata,
 * copies the file bytes through a writable descriptor, then on Android Q and later clears the
 * pending flag so the item becomes visible. A failed copy or update deletes the inserted row and
 * shows a short toast. The source file is removed after a failed copy or a successful save. The
 * Context comes from Koin, so one must be registered before this class is built.
 */
package ru.draroza.data.services.mediaService

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ru.draroza.data.R

class MediaServiceImpl : MediaService, KoinComponent {

    companion object {
        private const val MP4 = "video/mp4"
        private const val QUICKTIME = "video/quicktime"
    }

    /**
     * Resolved eagerly when the object is constructed.
     */
    private val context = get<Context>()

    @Throws(IOException::class)
    override fun makeFile(fileName: String): String {
        val rootPath = context.filesDir
        // The result is filesDir/files; the return value of mkdirs is ignored, so a failed folder
        // shows up only when createNewFile throws IOException.
        val folder = File(rootPath, "files").apply {
            if (!exists()) {
                mkdirs()
            }
        }

        // Deleting first means each call yields an empty file and discards any earlier file with
        // the same name.
        val file = File(folder, fileName).apply {
            delete()
            createNewFile()
        }

        return file.absolutePath
    }

    override fun removeFile(absolutePath: String) {
        val file = File(absolutePath).absoluteFile
        if (file.exists()) {
            file.delete()
        }
    }

    override fun storeVideoToGallery(filePath: String?, fileName: String) {

        fun shortToast(text: String) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }

        fun saveMessageSuccess() {
            shortToast("Видео сохранено в галерею")
        }

        fun saveMessageFailed() {
            shortToast("Не удалось сохранить файл!")
        }

        // A null filePath or a null insert URI leaves this false, which leads to the failure
        // toast.
        var saved = false
        filePath?.let {
            // Case-sensitive substring match, e.g. "clip_quicktime.mov" gives video/quicktime, and
            // any other name gives video/mp4.
            val isQuickTime = "quicktime" in fileName

            //setup metadata
            val currentTimeMillis = System.currentTimeMillis()
            val dirDest = Environment.DIRECTORY_MOVIES
            val mimeType = if (isQuickTime) QUICKTIME else MP4

            val metaData = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.TITLE, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "$dirDest/${context.getString(R.string.app_name)}")
                    // DATE_ADDED is in seconds, so 12345 ms becomes 12.
                    put(MediaStore.MediaColumns.DATE_ADDED, currentTimeMillis / 1000)
                    // Hides the row from other apps while bytes are written; it is cleared after
                    // the copy.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                } else {
                    put(MediaStore.MediaColumns.DATE_ADDED, currentTimeMillis / 1000)
                }

            }

            context.contentResolver.let {
                // On Q and later the primary external volume is targeted explicitly.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    it.insert(
                        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                        metaData
                    )
                } else {
                    it.insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        metaData
                    )
                }

                // A null URI means the insert failed, so nothing is written.
                uri?.let { newImageUri ->
                    context.contentResolver.openFileDescriptor(newImageUri, "w").use { os ->
                        try {
                            os?.let {
                                FileOutputStream(os.fileDescriptor).use { fout ->
                                    FileInputStream(File(filePath)).use { fin ->
                                        // copy until the stream reports no more bytes
                                        val buffer = ByteArray(8192)
                                        while (true) {
                                            val read = fin.read(buffer)
                                            // read returns -1 at end of stream; 0 is treated as
                                            // the end too.
                                            if (read <= 0) break
                                            fout.write(buffer, 0, read)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Drops the half-written row so no broken entry stays in the gallery,
                            // ignoring failures of that delete; return exits storeVideoToGallery
                            // and skips the final toast.
                            runCatching { context.contentResolver.delete(newImageUri, null, null) }
                            saveMessageFailed()
                            removeFile(filePath)
                            return
                        }
                    }

                    // Reusing the ContentValues means the update sends only IS_PENDING.
                    metaData.clear()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) metaData.put(
                        MediaStore.MediaColumns.IS_PENDING,
                        0
                    )

                    // Before Q nothing was marked pending, so no update is made. If the update
                    // fails, the row is deleted but the source file is kept.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) try {
                        context.contentResolver.update(newImageUri, metaData, null, null)
                    } catch (e: Exception) {
                        runCatching { context.contentResolver.delete(newImageUri, null, null) }
                        shortToast(e.message ?: "Неизвестная ошибка!")
                        return
                    }
                    saved = true
                }
            }
        }

        if (!saved) {
            saveMessageFailed()
            return
        }
        saveMessageSuccess()
        // The local file is removed only after a successful save.
        filePath?.let { removeFile(it) }
    }
}
