/*
 * Fragment helpers that open a URL in a matching app while ignoring failures, and start a download
 * service with the file details passed as intent extras.
 */
package ru.draroza.screens.extensions

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import ru.draroza.data.services.download.DownloadForegroundService
import ru.draroza.data.services.download.models.DownloadServiceData

fun Fragment.navigateTo(url: String) {
    val uri = Uri.parse(url)
    uri?.let {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: Exception) {
            // no activity can handle the link
        }
    }
}

fun Fragment.startDownloadingService(data: DownloadServiceData) {
    // requireContext throws when the fragment is detached, so call this only while the fragment is
    // attached.
    val intent = Intent(this.requireContext(), DownloadForegroundService::class.java).apply {
        putExtra("presentedFileName", data.fileName)
        putExtra("downloadedFileName", data.uniqueFileName)
        putExtra("downloadedFilePath", data.path)
        putExtra("downloadedFileUrl", data.url)
    }
    this.requireContext().startService(intent)
}
