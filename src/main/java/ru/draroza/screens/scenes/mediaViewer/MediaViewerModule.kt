/*
 * Declares the Koin bindings for the media viewer: a view model built from a state the caller
 * supplies, a qualified BaseView factory and an initial-state factory, joined with the store's
 * module. Each BaseView gets its own StateHolder, which converts the state to and from its
 * parcelable form.
 */
package ru.draroza.screens.scenes.mediaViewer

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.mediaViewer.store.MediaViewerStoreModule
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerAction
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerEvent
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerNavigation
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerState
import ru.draroza.screens.scenes.mediaViewer.ui.MediaViewerStateParcelable
import ru.draroza.screens.scenes.mediaViewer.ui.MediaViewerViewModel
import ru.draroza.screens.scenes.mediaViewer.ui.toParcelable
import ru.draroza.screens.scenes.mediaViewer.ui.toState

object MediaViewerModule {

    /**
     * Callers must request the BaseView with this qualifier, because its factory is registered
     * under it.
     */
    val qualifier = named("MediaViewer")

    /**
     * Adding MediaViewerStoreModule.module turns this into a list of two Koin modules, so both are
     * loaded together.
     */
    val module = module {
        // The state must come from the caller's parametersOf; it is passed on as the parameter for
        // resolving the view model's first dependency.
        viewModel { (state: MediaViewerState) ->
            MediaViewerViewModel(
                get { parametersOf(state) },
                get()
            )
        }
        factory(qualifier) { provideBaseView(get()) }
        factory { provideInitialState(get()) }
    } + MediaViewerStoreModule.module

    internal fun provideBaseView(
        inputMethodManager: InputMethodManager
    ) : BaseView<MediaViewerState, MediaViewerAction, MediaViewerEvent, MediaViewerNavigation, MediaViewerStateParcelable, MediaViewerViewModel> {
        return BaseView(
            stateHolder = provideStateHolder(),
            inputMethodManager = inputMethodManager
        )
    }

    /**
     * Each call builds a new anonymous holder, so every BaseView made by provideBaseView keeps
     * separate state.
     */
    private fun provideStateHolder() = object : StateHolder<MediaViewerState, MediaViewerStateParcelable>() {
        override fun toState(parcelable: MediaViewerStateParcelable): MediaViewerState = parcelable.toState()
        override fun toParcelable(state: MediaViewerState): MediaViewerStateParcelable = state.toParcelable()
    }

    internal fun provideInitialState(
        stateHolder: StateHolder<MediaViewerState, MediaViewerStateParcelable>
    ) : MediaViewerState {
        // Returns the current state of the holder resolved from the container.
        return stateHolder.state
    }

}
