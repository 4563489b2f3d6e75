/*
 * Resolves an Android Uri to a filesystem path string. getPath dispatches on document Uris,
 * content Uris and file Uris, and document Uris are routed by authority to external-storage,
 * downloads or media handling. Those handlers either build a path directly or read the content
 * resolver's data column. For a downloads document whose id gives no usable path, the bytes are
 * copied into a "documents" folder in the app cache under a unique name, and that copy's path is
 * returned. Caught failures are logged and become a null result.
 */
package ru.draroza.data.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import com.cloudinary.utils.StringUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.regex.Pattern

@Suppress("MagicNumber", "TooManyFunctions")
object UriParser {

    private const val TAG = "CommonUriUtils"

    /**
     * Document Uris are checked first, so a content-scheme document Uri goes through
     * provider-specific handling instead of a direct data-column query; any other scheme yields
     * null.
     */
    fun getPath(context: Context, uri: Uri): String? {
        return when {
            DocumentsContract.isDocumentUri(context, uri) -> getKitKatPath(context, uri)
            CONTENT.equals(uri.scheme, true) -> getDataColumn(context, uri, null, null)
            FILE.equals(uri.scheme, true) -> uri.path
            else -> null
        }
    }

    /**
     * Document authorities matching none of the three providers leave path null.
     */
    private fun getKitKatPath(context: Context, uri: Uri): String? {
        var path: String? = null
        if (isExternalStorageDocument(uri)) { /* ExternalStorageProvider */
            val docId = DocumentsContract.getDocumentId(uri)
            // Ids here look like "primary:Download/a.txt"; only the "primary" volume is mapped,
            // giving the external storage directory plus "/Download/a.txt", and other volumes give
            // null.
            val split = docId.split(COLON.toRegex()).toTypedArray()
            path = if (PRIMARY.equals(split[0], ignoreCase = true)) {
                Environment.getExternalStorageDirectory().toString() + SEPARATOR + split[1]
            } else {
                null
            }
        } else if (isDownloadsDocument(uri)) { /* DownloadsProvider */
            // id holds either the document id or the path found for it, and the finally block
            // reads it even after a caught exception.
            var id: String? = null
            try {
                val docId = DocumentsContract.getDocumentId(uri)
                if (StringUtils.isEmpty(docId)) {
                    return null
                }
                // A "raw:" prefix marks an id that is already a path, so "raw:/storage/x.pdf"
                // becomes "/storage/x.pdf".
                id = tryToGetFromRaw(docId!!)
                val pattern = Pattern.compile(ID_NUMERIC_PATTERN)
                val matcher = pattern.matcher(id.trim { it <= ' ' })
                // Only all-digit ids, such as "42", are looked up as public-download rows; the
                // data column result replaces id and may be null.
                if (matcher.find()) {
                    val contentUri = Uri.parse(DOWNLOAD_DIR)
                    val longId = java.lang.Long.valueOf(id)
                    val uriFromId = ContentUris.withAppendedId(contentUri, longId)
                    id = getDataColumn(context, uriFromId, null, null)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Exception:", e)
            } finally {
                // Fall back to copying the document into the cache when no usable path was found
                if (!StringUtils.isEmpty(id) && !id!!.startsWith(MSF)) {
                    // A non-empty id without the "msf:" prefix, whether a raw path or a
                    // data-column result, is taken as the path; being in finally, this return also
                    // ends the method after a caught exception.
                    return id
                }
                // Otherwise the display name picks a new file in the cache folder, the content is
                // streamed into it, and path is cleared if the file is missing afterwards.
                val fileName = getFileName(context, uri)
                val cacheDir = getDocumentCacheDir(context)
                val file: File? = generateFileName(fileName, cacheDir)
                if (file != null) {
                    path = file.absolutePath
                    saveFileFromUri(context, uri, path)
                    // saveFileFromUri deletes the file when copying fails, so its absence signals
                    // that failure.
                    if (!file.exists()) {
                        path = null
                    }
                }
            }
        } else if (isMediaDocument(uri)) { /* MediaProvider */
            val docId = DocumentsContract.getDocumentId(uri)
            // Media ids look like "image:123"; the prefix picks the MediaStore table and the
            // number is matched against _id.
            val split = docId.split(COLON.toRegex()).toTypedArray()
            val type = split[0]
            // An unrecognised type leaves contentUri null; getDataColumn then catches the
            // resulting exception and returns null.
            var contentUri: Uri? = null
            if (IMAGE == type) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else if (VIDEO == type) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else if (AUDIO == type) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            val selection = "_id=?"
            val selectionArgs = arrayOf(split[1])
            path = getDataColumn(context, contentUri, selection, selectionArgs)
        }
        return path
    }

    /**
     * Only a leading "raw:" is removed; other ids come back unchanged.
     */
    private fun tryToGetFromRaw(id: String): String {
        var idTemp = id
        if (idTemp.startsWith(RAW)) {
            idTemp = idTemp.replaceFirst(RAW.toRegex(), "")
        }
        return idTemp
    }

    /**
     * Returns the _data value of the first matched row; a null or empty cursor, a missing column,
     * or any caught exception gives null.
     */
    private fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        // Projecting only _data limits the query to the single column read below.
        val projection = arrayOf(DATA_COLUMN)
        var path: String? = null
        try {
            context.contentResolver.query(
                uri!!,
                projection,
                selection,
                selectionArgs,
                null
            )?.use { cursor ->
                path = if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(DATA_COLUMN)
                    cursor.getString(columnIndex)
                } else {
                    null
                }
            }
        } catch (ex: IllegalArgumentException) {
            Log.e(TAG, "IllegalArgumentException :", ex)
        } catch (ex: Exception) {
            Log.e(TAG, "Exception :", ex)
        }

        return path
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return EXTERNAL_STORAGE_PATH == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return DOWNLOADS_PATH == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return MEDIA_DOCUMENT_PATH == uri.authority
    }

    /**
     * With no MIME type the name is the Uri text after its last slash; otherwise it is
     * DISPLAY_NAME from the first row, or null when that column or row is absent.
     */
    private fun getFileName(context: Context, uri: Uri): String? {
        val mimeType = context.contentResolver.getType(uri)
        var filename: String? = null

        if (mimeType == null) {
            filename = getName(uri.toString())
        } else {
            val returnCursor = context.contentResolver
                .query(uri, null, null, null, null)

            returnCursor?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0 && cursor.moveToFirst()) {
                    filename = cursor.getString(nameIndex)
                }
            }
        }

        return filename
    }

    private fun getName(filename: String?): String? {
        if (filename == null) {
            return null
        }
        val index = filename.lastIndexOf('/')
        return filename.substring(index + 1)
    }

    /**
     * Creates cacheDir/documents on first use; later calls reuse the same folder.
     */
    private fun getDocumentCacheDir(context: Context): File {
        val dir = File(context.cacheDir, DOCUMENTS_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        return dir
    }

    /**
     * Returns a newly created empty file for name inside directory, or null when name is null,
     * resolves outside directory, or cannot be created.
     */
    private fun generateFileName(name: String?, directory: File): File? {
        if (name == null) {
            return null
        }
        // Keeping only the last path element drops directory parts from a provider-supplied name,
        // so "a/b/c.txt" becomes "c.txt".
        val baseName = File(name).name
        var file = File(directory, baseName)
        // The canonical parent check rejects names such as ".." that would resolve outside the
        // cache folder.
        if (!isDirectChild(file, directory)) {
            return null
        }
        if (file.exists()) {
            var fileName: String? = baseName
            var extension: String? = ""
            val dotIndex = baseName.lastIndexOf(DOT)
            // Requiring dotIndex > 0 keeps a leading-dot name like ".env" whole, so its counter
            // goes after it as ".env(1)".
            if (dotIndex > 0) {
                fileName = baseName.substring(0, dotIndex)
                extension = baseName.substring(dotIndex)
            }
            var index = 0
            // The counter grows until a free name appears: with "a.pdf" and "a(1).pdf" present,
            // "a(2).pdf" is chosen.
            while (file.exists()) {
                index++
                val tempName = """$fileName($index)$extension"""
                file = File(directory, tempName)
            }
        }
        // Create file
        try {
            // createNewFile returns false if the file appeared in the meantime; null is then
            // returned instead of reusing it.
            if (!file.createNewFile()) {
                return null
            }
        } catch (ex: IOException) {
            Log.w(TAG, "IOException :", ex)
            return null
        }
        return file
    }

    private fun isDirectChild(file: File, directory: File): Boolean {
        return try {
            // Canonical forms resolve symlinks and "." or ".." parts before the parent is
            // compared.
            file.canonicalFile.parentFile == directory.canonicalFile
        } catch (ex: IOException) {
            Log.w(TAG, "IOException :", ex)
            false
        }
    }

    /**
     * Writes the Uri's content to destinationPath, overwriting any existing file; on IOException,
     * including a null input stream, the partial file is deleted.
     */
    private fun saveFileFromUri(context: Context, uri: Uri, destinationPath: String) {
        try {
            context.contentResolver.openInputStream(uri).use { inputStream ->
                BufferedOutputStream(FileOutputStream(destinationPath, false)).use { outputStream ->
                    if (inputStream != null) {
                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        val buf = ByteArray(1024)
                        var read = inputStream.read(buf)
                        while (read != -1) {
                            outputStream.write(buf, 0, read)
                            read = inputStream.read(buf)
                        }
                    } else {
                        throw IOException("No input stream for $uri")
                    }
                }
            }
        } catch (ex: IOException) {
            Log.w(TAG, "IOException :", ex)
            File(destinationPath).delete()
        }
    }

    /**
     * Matches an id made only of digits; callers trim it first.
     */
    private const val ID_NUMERIC_PATTERN = "^\\d+$"
    private const val COLON = ":"
    private const val RAW = "raw:"
    /**
     * Ids with this prefix are not taken as paths, so they fall through to copying into the cache.
     */
    private const val MSF = "msf:"
    private const val FILE = "file"
    private const val EXTERNAL_STORAGE_PATH = "com.android.externalstorage.documents"
    private const val DOWNLOADS_PATH = "com.android.providers.downloads.documents"
    /**
     * A numeric download id is appended to this base to form the row Uri.
     */
    private const val DOWNLOAD_DIR = "content://downloads/public_downloads"
    private const val MEDIA_DOCUMENT_PATH = "com.android.providers.media.documents"
    private const val CONTENT = "content"
    private const val IMAGE = "image"
    private const val VIDEO = "video"
    private const val AUDIO = "audio"
    private const val PRIMARY = "primary"
    private const val DATA_COLUMN = "_data"
    private const val DOCUMENTS_DIR = "documents"
    private const val SEPARATOR = "/"
    private const val DOT = '.'
}
