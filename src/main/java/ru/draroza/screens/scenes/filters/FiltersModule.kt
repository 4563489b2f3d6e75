/*
 * Declares the Koin bindings for the filters screen and appends the store's own module list to
 * them. The view model factory requires a FiltersState parameter. The BaseView and initial-state
 * factories work through a StateHolder that converts FiltersState to and from its parcelable form.
 */
package ru.draroza.screens.scenes.filters

import android.view.inputmethod.InputMethodManager

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.filters.store.FiltersStoreModule
import ru.draroza.screens.scenes.filters.store.state.FiltersAction
import ru.draroza.screens.scenes.filters.store.state.FiltersEvent
import ru.draroza.screens.scenes.filters.store.state.FiltersNavigation
import ru.draroza.screens.scenes.filters.store.state.FiltersState
import ru.draroza.screens.scenes.filters.ui.FiltersStateParcelable
import ru.draroza.screens.scenes.filters.ui.FiltersViewModel
import ru.draroza.screens.scenes.filters.ui.toParcelable
import ru.draroza.screens.scenes.filters.ui.toState

object FiltersModule {
    val qualifier: StringQualifier = named("Filters")

    val module: List<Module> = module {
        // The caller must supply the state with parametersOf(state) when resolving. The state is
        // then forwarded unchanged to the first dependency the view model needs.
        factory { (state: FiltersState) ->
            FiltersViewModel(get { parametersOf(state) }, get())
        }
        // Registered under the "Filters" qualifier, so it is resolved only when that name is
        // requested.
        factory(qualifier) {
            provideBaseView(get())
        }
        // Reads the initial FiltersState from whichever StateHolder the container supplies.
        factory {
            provideInitialState(get())
        }
    } + FiltersStoreModule.module

    /**
     * Each call builds a new anonymous holder whose conversions delegate to the toState and
     * toParcelable extension functions.
     */
    private fun provideStateHolder() =
        object : StateHolder<FiltersState, FiltersStateParcelable>() {
            override fun toState(parcelable: FiltersStateParcelable): FiltersState = parcelable.toState()
            override fun toParcelable(state: FiltersState): FiltersStateParcelable = state.toParcelable()
        }

    private fun provideBaseView(inputMethodManager: InputMethodManager) = BaseView<FiltersState, FiltersAction, FiltersEvent, FiltersNavigation, FiltersStateParcelable, FiltersViewModel>(
        stateHolder = provideStateHolder(),
        inputMethodManager = inputMethodManager
    )

    private fun provideInitialState(stateHolder: StateHolder<FiltersState, FiltersStateParcelable>) = stateHolder.state

}
