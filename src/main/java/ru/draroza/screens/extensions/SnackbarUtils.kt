/*
 * Lets a Snackbar message wrap onto many lines and returns the Snackbar for chaining.
 */
package ru.draroza.screens.extensions

import android.view.View
import android.widget.TextView

import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

fun Snackbar.allowInfiniteLines(): Snackbar {
    // A missing text view, or one that is not a TextView, leaves the Snackbar unchanged.
    val textView =
        view.findViewById<View>(R.id.snackbar_text)
            ?.let { it as? TextView }
    textView?.isSingleLine = false
    return this
}
