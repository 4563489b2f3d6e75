/*
 * Wires the SearchAny screen into Koin and returns its definitions together with the store module
 * as one list. The view model takes the initial state as a parameter and passes it on to the store
 * lookup. The qualified factory builds a BaseView around a fresh state holder on every request.
 * The unqualified factory reads the current state from a state holder that Koin supplies.
 */
package ru.draroza.screens.scenes.searchStories.searchAny

import android.view.inputmethod.InputMethodManager

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.searchStories.searchAny.store.SearchAnyStoreModule
import ru.draroza.screens.scenes.searchStories.searchAny.store.SearchAnyStore
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyAction
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyEvent
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyNavigation
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyState
import ru.draroza.screens.scenes.searchStories.searchAny.ui.SearchAnyStateParcelable
import ru.draroza.screens.scenes.searchStories.searchAny.ui.SearchAnyViewModel
import ru.draroza.screens.scenes.searchStories.searchAny.ui.toParcelable
import ru.draroza.screens.scenes.searchStories.searchAny.ui.toState

object SearchAnyModule {

    /**
     * Lookups must pass this qualifier to get the BaseView factory below.
     */
    val qualifier: StringQualifier = named("SearchAny")

    /**
     * Adding SearchAnyStoreModule.module turns the result into a list, so loading this screen also
     * loads its store definitions.
     */
    val module: List<Module> = module {
        // Inject view model
        viewModel { (initialState: SearchAnyState) ->
            SearchAnyViewModel(
                store = get<SearchAnyStore> { parametersOf(initialState) },
                router = get()
            )
        }
        // Provide base mvi-view
        factory(qualifier) {
            provideBaseView(
                inputMethodManager = get()
            )
        }
        // Provide initial state
        factory {
            // Asking for a SearchAnyState without a parameter resolves here, to whatever the
            // injected holder currently stores.
            provideInitialState(
                stateHolder = get()
            )
        }
    } + SearchAnyStoreModule.module

    /**
     * Converts between state and its parcelable form through the toState and toParcelable
     * extensions. Each call creates a new holder instance.
     */
    private fun provideStateHolder() = object : StateHolder<SearchAnyState, SearchAnyStateParcelable>() {
        override fun toState(parcelable: SearchAnyStateParcelable): SearchAnyState = parcelable.toState()
        override fun toParcelable(state: SearchAnyState): SearchAnyStateParcelable = state.toParcelable()
    }

    private fun provideInitialState(
        stateHolder: StateHolder<SearchAnyState, SearchAnyStateParcelable>
    ): SearchAnyState = stateHolder.state

    private fun provideBaseView(
        inputMethodManager: InputMethodManager,
    ): BaseView<SearchAnyState, SearchAnyAction, SearchAnyEvent, SearchAnyNavigation, SearchAnyStateParcelable, SearchAnyViewModel> = BaseView(
        stateHolder = provideStateHolder(),
        inputMethodManager = inputMethodManager,
    )
}
