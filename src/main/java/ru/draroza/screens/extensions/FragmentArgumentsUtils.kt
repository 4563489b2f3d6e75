/*
 * Sets a fresh Bundle as a fragment's arguments, here holding one Parcelable under BUNDLE_STATE,
 * and returns the fragment for chaining.
 */
package ru.draroza.screens.extensions

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

private inline fun <T : Fragment> T.args(block: Bundle.() -> Unit): T {
    val bundle = Bundle()
    block.invoke(bundle)
    arguments = bundle
    return this
}

fun <T : Fragment> T.stateArgs(state: Parcelable): T = args {
    putParcelable("BUNDLE_STATE", state)
}
