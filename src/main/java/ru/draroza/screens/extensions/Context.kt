/*
 * Converts density-independent pixels to physical pixels as an unrounded Float.
 */
package ru.draroza.screens.extensions

import android.content.Context

fun Context.dpToPx(dp: Int) = (dp * resources.displayMetrics.density)
