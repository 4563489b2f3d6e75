/*
 * Launches the system content picker, limited to application MIME types, through a launcher the
 * caller has registered for results.
 */
package ru.draroza.screens.extensions

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

private const val FILE_PICKER_TYPE = "application/*"

fun ActivityResultLauncher<Intent>.showFilePicker() {
    val intent = Intent(Intent.ACTION_GET_CONTENT)
    intent.type = FILE_PICKER_TYPE
    launch(intent)
}
