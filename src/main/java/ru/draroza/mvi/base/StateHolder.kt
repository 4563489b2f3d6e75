/*
 * Keeps the current screen state and converts it to and from a Parcelable stored in a Bundle, with
 * subclasses supplying the conversion.
 */
package ru.draroza.mvi.base

import android.os.Bundle
import android.os.Parcelable
import ru.draroza.mvi.entities.State

abstract class StateHolder<S : State, Parcel : Parcelable> {

    companion object {
        const val BUNDLE_STATE = "BUNDLE_STATE"
    }

    lateinit var state: S

    /**
     * Throws NullPointerException when the bundle is null or lacks the key, so call it only when a
     * saved state exists.
     */
    fun restoreState(bundle: Bundle?) {
        state = bundle
                ?.getParcelable<Parcel>(BUNDLE_STATE)
                ?.let { toState(it) }!!
    }

    /**
     * state must already be set, or lateinit access throws.
     */
    fun saveInstanceState(bundle: Bundle) {
        bundle.putParcelable(BUNDLE_STATE, toParcelable(state))
    }

    abstract fun toParcelable(state: S): Parcel

    abstract fun toState(parcelable: Parcel): S

}
