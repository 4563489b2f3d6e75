/*
 * Turns SearchView typing into trimmed, debounced queries delivered on the main thread; the caller
 * must dispose the returned subscription.
 */
package ru.draroza.screens.extensions

import android.widget.SearchView

import com.jakewharton.rxbinding3.widget.queryTextChanges

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

fun SearchView.onQueryChange(action: (String) -> Unit): Disposable {
    // skip(1) drops the current text emitted on subscription, so only edits reach action.
    return queryTextChanges()
        .skip(1)
        .debounce(500, TimeUnit.MILLISECONDS)
        .map { it.toString().trim() }
        .distinctUntilChanged { previous, current -> previous == current }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            action(it)
        }
}
