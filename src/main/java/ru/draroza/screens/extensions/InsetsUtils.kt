/*
 * Pad a view with system bar insets through the Insetter library, each function choosing which
 * bars apply.
 */
package ru.draroza.screens.extensions

import android.view.View
import dev.chrisbanes.insetter.applyInsetter

fun View.applyTopInsets() =
    applyInsetter {
        type(statusBars = true, ime = true) {
            padding()
        }
    }

/**
 * Same status bar padding, but the caller decides whether the keyboard inset is added; the other
 * three always add it.
 */
fun View.applyTopInsets(ime: Boolean) =
    applyInsetter {
        type(statusBars = true, ime = ime) {
            padding()
        }
    }

fun View.applyBottomInsets() =
    applyInsetter {
        type(navigationBars = true, ime = true) {
            padding()
        }
    }

fun View.applyTopBottomInsets() =
    applyInsetter {
        type(navigationBars = true, statusBars = true, ime = true) {
            padding()
        }
    }
