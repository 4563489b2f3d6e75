/*
 * Wires the repost news dialog into Koin. A view model, a qualified BaseView and an initial state
 * are registered as factories, so each lookup builds a new instance. The view model needs a
 * RepostNewsDialogState supplied at lookup time, and that state is forwarded to the store
 * definition through parametersOf. The BaseView gets a StateHolder that converts between the state
 * and its parcelable form. Adding the store module's definitions with plus means that loading this
 * module also loads them.
 */
package ru.draroza.screens.scenes.dialogs.repostNewsDialog

import android.view.inputmethod.InputMethodManager
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.RepostNewsDialogStoreModule
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogAction
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogEvent
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogNavigation
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogState
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.ui.RepostNewsDialogStateParcelable
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.ui.RepostNewsDialogViewModel
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.ui.toParcelable
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.ui.toState as parcelableToState

object RepostNewsDialogModule {

    /**
     * Separates this dialog's BaseView binding from other BaseView definitions, which share one
     * runtime class because generic arguments are erased.
     */
    val qualifier = named("RepostNewsDialog")

    val module = module {
        factory { (state: RepostNewsDialogState) ->
            RepostNewsDialogViewModel(
                store = get { parametersOf(state) },
                router = get(),
            )
        }
        factory(qualifier) { provideBaseView(get()) }
        // The StateHolder here comes from Koin, not from provideStateHolder, and only its current
        // state is exposed.
        factory { provideInitialState(get()) }
    } + RepostNewsDialogStoreModule.module

    /**
     * Each call returns a new holder. toState is imported under an alias so it does not clash with
     * the overridden method of the same name.
     */
    private fun provideStateHolder(): StateHolder<RepostNewsDialogState, RepostNewsDialogStateParcelable> =
        object : StateHolder<RepostNewsDialogState, RepostNewsDialogStateParcelable>() {
            override fun toState(parcelable: RepostNewsDialogStateParcelable): RepostNewsDialogState =
                parcelable.parcelableToState()

            override fun toParcelable(state: RepostNewsDialogState): RepostNewsDialogStateParcelable =
                state.toParcelable()
        }

    private fun provideBaseView(inputMethodManager: InputMethodManager) =
        BaseView<
                RepostNewsDialogState,
                RepostNewsDialogAction,
                RepostNewsDialogEvent,
                RepostNewsDialogNavigation,
                RepostNewsDialogStateParcelable,
                RepostNewsDialogViewModel>(
            stateHolder = provideStateHolder(),
            inputMethodManager = inputMethodManager
        )

    private fun provideInitialState(
        stateHolder: StateHolder<RepostNewsDialogState, RepostNewsDialogStateParcelable>
    ) =
        stateHolder.state
}
