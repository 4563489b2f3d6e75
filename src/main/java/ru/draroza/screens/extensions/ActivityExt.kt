/*
 * Opens a URL string in whichever installed app handles ACTION_VIEW, silently ignoring failures
 * such as no matching activity.
 */
package ru.draroza.screens.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri

fun Activity.navigateTo(url: String) {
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
