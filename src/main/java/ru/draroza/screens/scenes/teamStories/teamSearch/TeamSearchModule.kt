/*
 * Koin wiring for team search. It registers factories for the view model, a qualified BaseView and
 * the initial state, and merges them with the store module. The BaseView is given a StateHolder
 * that converts between the state and its parcelable form.
 */
package ru.draroza.screens.scenes.teamStories.teamSearch

import android.view.inputmethod.InputMethodManager
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.teamStories.teamSearch.store.TeamSearchStoreModule
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchAction
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchEvent
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchNavigation
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchState
import ru.draroza.screens.scenes.teamStories.teamSearch.ui.TeamSearchStateParcelable
import ru.draroza.screens.scenes.teamStories.teamSearch.ui.TeamSearchViewModel
import ru.draroza.screens.scenes.teamStories.teamSearch.ui.toParcelable
import ru.draroza.screens.scenes.teamStories.teamSearch.ui.toState

object TeamSearchModule {

    val qualifier = named("TeamSearch")

    /**
     * The plus joins this module with the store module, so loading this value loads both sets of
     * definitions.
     */
    val module = module {
        // Each request makes a new view model, and both constructor arguments are resolved by
        // type.
        factory { TeamSearchViewModel(get(), get()) }
        // Generic type arguments are erased at runtime, so BaseView definitions for different
        // screens share one class. The qualifier keeps this one apart from the others.
        factory(qualifier) { provideBaseView(get()) }
        factory { provideInitialState(get()) }
    } + TeamSearchStoreModule.module

    /**
     * Each call makes a new anonymous holder whose two conversions use the ui extension functions.
     */
    private fun provideStateHolder() = object :
        StateHolder<TeamSearchState, TeamSearchStateParcelable>() {
        override fun toState(parcelable: TeamSearchStateParcelable) = parcelable.toState()
        override fun toParcelable(state: TeamSearchState) = state.toParcelable()
    }

    /**
     * Each BaseView gets its own new StateHolder and the InputMethodManager resolved from the
     * container.
     */
    private fun provideBaseView(inputMethodManager: InputMethodManager) = BaseView<
            TeamSearchState,
            TeamSearchAction,
            TeamSearchEvent,
            TeamSearchNavigation,
            TeamSearchStateParcelable,
            TeamSearchViewModel,
            >(provideStateHolder(), inputMethodManager)

    private fun provideInitialState(stateHolder: StateHolder<TeamSearchState, TeamSearchStateParcelable>) =
        stateHolder.state

}
