package ru.draroza.data.utils.fileConverter

import android.graphics.Bitmap
import java.io.File

interface FileConverter {
    /**
     * Saves the bitmap as a JPEG file. Open and write failures are reported through the callbacks,
     * and then no file is returned.
     */
    fun toJpgFile(bitmap: Bitmap, convertErrorAction: () -> Unit, writeErrorAction: () -> Unit): File?
}
