/*
 * Koin wiring for the record-audio dialog, merged with the store module's bindings. The view model
 * is built from the resolved store and router. A qualified factory makes the dialog's BaseView
 * with its own state holder, and an unqualified factory reads the initial state from whatever
 * StateHolder the container resolves.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog

import android.view.inputmethod.InputMethodManager
import com.github.terrakok.cicerone.Router
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.RecordAudioDialogStore
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.RecordAudioDialogStoreModule
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogAction
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogEvent
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogNavigation
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogState
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.ui.RecordAudioDialogStateParcelable
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.ui.RecordAudioDialogViewModel
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.ui.toParcelable
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.ui.toState

object RecordAudioDialogModule {

    /**
     * Generics are erased at runtime, so every screen's BaseView shares one class key; this
     * qualifier is what tells this dialog's binding apart.
     */
    val qualifier = named("RecordAudioDialog")

    /**
     * The plus operator returns both modules together, so loading this value also registers the
     * store bindings.
     */
    val module = module {
        viewModel<RecordAudioDialogViewModel> {
            RecordAudioDialogViewModel(
                get(RecordAudioDialogStore::class, null, null),
                get(Router::class, null, null)
            )
        }

        // Because this is a factory, every request gets a new BaseView with a new state holder.
        factory<BaseView<RecordAudioDialogState, RecordAudioDialogAction, RecordAudioDialogEvent, RecordAudioDialogNavigation, RecordAudioDialogStateParcelable, RecordAudioDialogViewModel>>(
            qualifier
        ) {
            provideBaseView(
                get(InputMethodManager::class, null, null)
            )
        }
        // Not a single instance: the state is read from the holder again each time it is
        // requested.
        factory<RecordAudioDialogState> {
            provideInitialState(
                get(StateHolder::class, null, null)
            )
        }
    } + RecordAudioDialogStoreModule.module

    /**
     * Builds a new anonymous holder on each call, which converts between the state and its
     * parcelable form through the ui mapping functions.
     */
    private fun provideStateHolder() =
        object : StateHolder<RecordAudioDialogState, RecordAudioDialogStateParcelable>() {
            override fun toState(parcelable: RecordAudioDialogStateParcelable) =
                parcelable.toState()

            override fun toParcelable(state: RecordAudioDialogState) = state.toParcelable()
        }

    /**
     * Returns whatever state the given holder holds when called.
     */
    internal fun provideInitialState(
        stateHolder: StateHolder<RecordAudioDialogState, RecordAudioDialogStateParcelable>
    ): RecordAudioDialogState = stateHolder.state

    internal fun provideBaseView(
        inputMethodManager: InputMethodManager,
    ): BaseView<RecordAudioDialogState, RecordAudioDialogAction, RecordAudioDialogEvent, RecordAudioDialogNavigation, RecordAudioDialogStateParcelable, RecordAudioDialogViewModel> {
        // The state holder passed here comes from provideStateHolder, not from the container.
        return BaseView(
            provideStateHolder(),
            inputMethodManager,
        )
    }
}
