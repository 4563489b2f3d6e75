/*
 * Show or hide the soft keyboard from any BaseFragment, whatever its type parameters, by passing
 * the fragment's input method manager and host activity to private helpers that act on the
 * activity's currently focused view.
 */
package ru.draroza.screens.extensions

import android.app.Activity
import android.os.Parcelable
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.mvi.entities.Action
import ru.draroza.mvi.entities.Event
import ru.draroza.mvi.entities.NavigationCommand
import ru.draroza.mvi.entities.State
import ru.draroza.screens.base.BaseFragment

fun <S : State, A : Action, E : Event, NC : NavigationCommand, Parcel : Parcelable, VM : BaseViewModel<S, A, E, NC>, VB : ViewBinding>
    BaseFragment<S, A, E, NC, Parcel, VM, VB>.hideKeyboard() = hideKeyboard(baseView.inputMethodManager, requireActivity())

fun <S : State, A : Action, E : Event, NC : NavigationCommand, Parcel : Parcelable, VM : BaseViewModel<S, A, E, NC>, VB : ViewBinding>
    BaseFragment<S, A, E, NC, Parcel, VM, VB>.showKeyboard() = showKeyboard(baseView.inputMethodManager, requireActivity())

private fun hideKeyboard(inputMethodManager: InputMethodManager, activity: Activity) {
    // With no focused view nothing happens; hiding goes through the focused view's window token,
    // with no extra flags.
    activity.currentFocus?.let { inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0) }
}

private fun showKeyboard(inputMethodManager: InputMethodManager, activity: Activity) {
    // showSoftInput needs the focused view itself, so the keyboard only opens when some view
    // already holds focus.
    activity.currentFocus?.let { inputMethodManager.showSoftInput(it, 0) }
}
