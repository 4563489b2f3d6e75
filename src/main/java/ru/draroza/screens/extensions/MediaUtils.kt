/*
 * Helpers for content URIs: picked images are decoded in two passes and then turned by EXIF
 * orientation, videos yield a thumbnail frame, URIs are copied into the public Documents
 * directory, and clip data becomes a list of URIs.
 */
package ru.draroza.screens.extensions

import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import ru.draroza.data.utils.UriParser

private const val MAX_WIDTH = 1024

private const val MAX_HEIGHT = 1024

private const val ROTATE_90 = 90F

private const val ROTATE_180 = 180F

private const val ROTATE_270 = 270F

private const val START_INDEX = 0

fun Context.handleSamplingAndRotationBitmap(selectedImage: Uri?): Bitmap? {
    // In this bounds-only pass, decodeStream fills outWidth and outHeight without allocating
    // pixels, and the stream is closed because it has been read.
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    val imageStream: InputStream? = selectedImage?.let {
        contentResolver.openInputStream(it)
    }
    BitmapFactory.decodeStream(imageStream, null, options)
    imageStream?.close()

    // The sample size comes from the bounds read above, and the full decode below must open a
    // fresh stream.
    options.inSampleSize = options.calculateInSampleSize(MAX_WIDTH, MAX_HEIGHT)
    options.inJustDecodeBounds = false
    var img = selectedImage?.let { contentResolver.openInputStream(it) }?.use { stream ->
        BitmapFactory.decodeStream(
            stream,
            null,
            options
        )
    }
    if (selectedImage != null) {
        img = img?.let { rotateImageIfRequired(it, selectedImage) }
    }
    return img
}

/**
 * Orientation is read from a separate stream because the decoded bitmap no longer carries EXIF
 * data; a URI with no path, or any orientation other than the three rotations, leaves the bitmap
 * unchanged.
 */
private fun Context.rotateImageIfRequired(image: Bitmap, selectedImage: Uri): Bitmap {
    val inputStream = contentResolver.openInputStream(selectedImage)
    var img = image
    inputStream?.use { stream ->
        if (selectedImage.path != null) {
            val exif = ExifInterface(stream)
            val orientation =
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            img = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> img.rotate(ROTATE_90)
                ExifInterface.ORIENTATION_ROTATE_180 -> img.rotate(ROTATE_180)
                ExifInterface.ORIENTATION_ROTATE_270 -> img.rotate(ROTATE_270)
                else -> img
            }
        }
    }

    return img
}

fun Context.createVideoThumb(uri: Uri): Bitmap? {
    // Releasing in finally frees the retriever even when setDataSource throws; frameAtTime may
    // still return null.
    val mediaMetadataRetriever = MediaMetadataRetriever()
    return try {
        mediaMetadataRetriever.setDataSource(this, uri)
        mediaMetadataRetriever.frameAtTime
    } finally {
        mediaMetadataRetriever.release()
    }
}

fun Uri.toFile(
    context: Context,
    convertErrorAction: () -> Unit,
    writeErrorAction: () -> Unit
): File {
    val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
    downloads.mkdirs()
    val path = UriParser.getPath(context, this) ?: String.empty
    // The name is whatever follows the last slash, so /x/y/c.pdf gives c.pdf; with no slash,
    // lastIndexOf returns -1 and the whole path is kept.
    val fileName = path.substring(path.lastIndexOf("/") + 1)
    val file = File(downloads, fileName)
    // A uri of that very file (the audio recorder writes there) is the file already; copying it
    // onto itself would empty it.
    if (file.path == path) return file
    // Only a FileNotFoundException here is reported, through convertErrorAction, and then nothing
    // is copied; an IOException while writing goes to writeErrorAction, and either way the file is
    // returned.
    val input = try {
        context.contentResolver.openInputStream(this)
    } catch (e: FileNotFoundException) {
        convertErrorAction.invoke()
        null
    }
    try {
        file.outputStream().use { output -> input?.copyTo(output) }
    } catch (e: IOException) {
        writeErrorAction.invoke()
    } finally {
        input?.close()
    }
    return file
}

/**
 * Integer division: 2,500,000 bytes gives 2, so isMoreThen 2 is false.
 */
infix fun File.isMoreThen(size: Int) = length() / 1000000 > size

fun ClipData.convertToList() = mutableListOf<Uri>().apply {
    for (i in START_INDEX until itemCount) {
        add(getItemAt(i).uri)
    }
}
