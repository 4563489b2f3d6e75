/*
 * Saves a bitmap as a JPEG in the app cache directory and returns the file, or null after calling
 * the matching failure callback. Compression happens in memory before the file is opened, so
 * failures can only come from opening or writing the file.
 */
package ru.draroza.data.utils.fileConverter

import android.content.Context
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class FileConverterImpl(
        private val context: Context
) : FileConverter {

    override fun toJpgFile(bitmap: Bitmap, convertErrorAction: () -> Unit, writeErrorAction: () -> Unit): File? {
        val fileName = createFileName()
        val file = File(context.cacheDir, fileName)
        val written = writeBytesInFile(convertBitmapToByteArray(bitmap), file, convertErrorAction, writeErrorAction)
        // After a failure the file may be missing or partial, so none is returned.
        return if (written) file else null
    }

    /**
     * The name comes from the current millisecond, so two calls in the same millisecond share a
     * name and the later write replaces the earlier file.
     */
    private fun createFileName() = System.currentTimeMillis().toString() + ".jpeg"

    private fun convertBitmapToByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        // Quality 50 on the 0 to 100 scale trades image detail for a smaller upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
        return stream.toByteArray()
    }

    private fun writeBytesInFile(bitmapData: ByteArray,
                                 file: File,
                                 convertErrorAction: () -> Unit,
                                 writeErrorAction: () -> Unit): Boolean {
        // Nullable so the write block and the cleanup in the catch can share one reference.
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            // If opening fails, convertErrorAction runs and nothing is written.
            convertErrorAction()
            return false
        }
        try {
            fos?.write(bitmapData)
            fos?.flush()
            fos?.close()
        } catch (e: IOException) {
            // The stream may already be half-closed; a second failure on close is swallowed so
            // writeErrorAction still runs.
            try { fos?.close() } catch (ignored: IOException) { }
            writeErrorAction()
            return false
        }
        return true
    }
}
