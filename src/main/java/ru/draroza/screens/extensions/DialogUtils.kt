/*
 * Shows AlertDialogs styled with CustomAlertDialog from a Fragment's activity and reports the
 * user's choice to an optional callback. There are three kinds: a confirm dialog, a tap-to-pick
 * list, and a single-choice list confirmed with OK.
 */
package ru.draroza.screens.extensions

import android.app.AlertDialog
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import ru.draroza.design.R

/**
 * The positive button reports true and the optional negative button reports false; closing the
 * dialog any other way reports nothing.
 */
fun Fragment.showSimpleDialog(
    @StringRes title: Int? = null,
    description: String,
    @StringRes positiveButton: Int,
    @StringRes negativeButton: Int? = null,
    action: ((Boolean) -> Unit)?
) {
    val builder = AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialog)
    title?.let { builder.setTitle(it) }
    builder.setMessage(description)
    builder.setPositiveButton(positiveButton) { _, _ ->
        action?.invoke(true)
    }
    negativeButton?.let {
        builder.setNegativeButton(it) { _, _ ->
            action?.invoke(false)
        }
    }
    builder.create()
    builder.show()
}

fun Fragment.showChooseDialog(
    @StringRes title: Int,
    items: Array<String>,
    action: ((Int) -> Unit)?
) {
    val builder = AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialog)
    builder.setTitle(title)
    // Invoked with the tapped item's index; a plain item list closes after a tap.
    builder.setItems(items) { _, position ->
        action?.invoke(position)
    }
    builder.create()
    builder.show()
}

fun Fragment.showSingleChooseDialog(
    @StringRes title: Int,
    items: Array<String>,
    action: ((Int) -> Unit)?
) {
    val builder = AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialog)
    // Holds the latest radio selection. It starts at 0 to match the preselected first item and
    // reaches action only when OK is pressed.
    var selectedItem = 0
    builder.setTitle(title)
    builder.setSingleChoiceItems(items, selectedItem) { _, item ->
        selectedItem = item
    }
    builder.setPositiveButton(ru.draroza.screens.R.string.buttonOk) { dialog, _ ->
        dialog.dismiss()
        action?.invoke(selectedItem)
    }
    builder.setNegativeButton(ru.draroza.screens.R.string.buttonCancel) { dialog, _ ->
        dialog.dismiss()
    }
    builder.create()
    builder.show()
}
