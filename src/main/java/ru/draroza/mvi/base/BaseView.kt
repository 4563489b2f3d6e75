/*
 * Connects a view model's state stream to an MVI view: binding renders the held state first, then
 * stores and renders each new state on the main thread, so the state holder keeps the latest state
 * for saving.
 */
package ru.draroza.mvi.base

import android.os.Parcelable
import android.view.inputmethod.InputMethodManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import ru.draroza.mvi.entities.Action
import ru.draroza.mvi.entities.Event
import ru.draroza.mvi.entities.NavigationCommand
import ru.draroza.mvi.entities.State

class BaseView<S : State,
        A : Action,
        E : Event,
        NC : NavigationCommand,
        Parcel : Parcelable,
        VM : BaseViewModel<S, A, E, NC>>(
        val stateHolder: StateHolder<S, Parcel>,
        val inputMethodManager: InputMethodManager
) {

    val disposables = CompositeDisposable()
    /**
     * Holds the state subscription made by bind; disposing it stops rendering.
     */
    val statesDisposables = CompositeDisposable()

    lateinit var viewModel: VM
    lateinit var view: MviView<S, E>

    /**
     * viewModel, view and stateHolder.state must be set first, or lateinit access throws; calling
     * twice renders each state twice.
     */
    fun bind() {
        view.render(stateHolder.state)
        val disposable = viewModel.statesObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    handle(state)
                }
        statesDisposables += disposable
    }

    private fun handle(state: S) {
        // The holder is updated before rendering, so it always matches what was last drawn.
        stateHolder.state = state
        view.render(state)
    }
}
