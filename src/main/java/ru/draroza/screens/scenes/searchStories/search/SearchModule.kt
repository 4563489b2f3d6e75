/*
 * Declares the Koin definitions for the search screen and appends the store's module to them. The
 * qualified BaseView factory builds a fresh view with its own state holder and the injected
 * InputMethodManager. A separate factory derives a SearchState from a StateHolder that it resolves
 * from the container.
 */
package ru.draroza.screens.scenes.searchStories.search

import android.view.inputmethod.InputMethodManager

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.searchStories.search.store.SearchStoreModule
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchAction
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchEvent
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchNavigation
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchState
import ru.draroza.screens.scenes.searchStories.search.ui.SearchStateParcelable
import ru.draroza.screens.scenes.searchStories.search.ui.SearchViewModel
import ru.draroza.screens.scenes.searchStories.search.ui.toState
import ru.draroza.screens.scenes.searchStories.search.ui.toParcelable

object SearchModule {

    /**
     * Fragments look up the BaseView by this name.
     */
    val qualifier: StringQualifier = named("Search")

    /**
     * Adding SearchStoreModule.module turns the result into a list, so loading this one value
     * registers both the screen and the store definitions.
     */
    val module: List<Module> = module {
        viewModel { SearchViewModel(get(), get()) }
        // Because this is a factory, every resolution builds a new BaseView with a new
        // StateHolder.
        factory(qualifier) { provideBaseView(get()) }
        factory { provideInitialState(get()) }
    } + SearchStoreModule.module

    /**
     * Returns a new holder on each call; it maps in both directions through the toState and
     * toParcelable extensions.
     */
    private fun provideStateHolder(): StateHolder<SearchState, SearchStateParcelable> =
        object : StateHolder<SearchState, SearchStateParcelable>() {
            override fun toState(parcelable: SearchStateParcelable): SearchState = parcelable.toState()
            override fun toParcelable(state: SearchState): SearchStateParcelable = state.toParcelable()
        }

    private fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<SearchState, SearchAction, SearchEvent, SearchNavigation, SearchStateParcelable, SearchViewModel> =
        BaseView(
            stateHolder = provideStateHolder(),
            inputMethodManager = inputMethodManager
        )

    /**
     * Being a factory, this reads the holder's state again at every injection.
     */
    private fun provideInitialState(
        stateHolder: StateHolder<SearchState, SearchStateParcelable>
    ): SearchState = stateHolder.state
}
