/*
 * Registers Koin factories for the team-rates screen: a view model built from a store created with
 * a given state plus a Router, a qualified BaseView with a fresh state holder, and an initial
 * state read from a resolved holder. The store module is added with `+`, so both load together as
 * one list.
 */
package ru.draroza.screens.scenes.teamStories.teamRates

import android.view.inputmethod.InputMethodManager
import com.github.terrakok.cicerone.Router
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.teamStories.teamRates.store.TeamRatesStore
import ru.draroza.screens.scenes.teamStories.teamRates.store.TeamRatesStoreModule
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesAction
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesEvent
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesNavigation
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesState
import ru.draroza.screens.scenes.teamStories.teamRates.ui.TeamRatesStateParcelable
import ru.draroza.screens.scenes.teamStories.teamRates.ui.TeamRatesViewModel
import ru.draroza.screens.scenes.teamStories.teamRates.ui.toParcelable
import ru.draroza.screens.scenes.teamStories.teamRates.ui.toState

object TeamRatesModule {

    /**
     * Resolving the BaseView factory needs this same qualifier.
     */
    val qualifier: StringQualifier = named("TeamRates")

    val module = module {
        // Every resolution must pass a TeamRatesState. It is forwarded to the store factory, so
        // each call builds a new store and view model.
        factory { (state:TeamRatesState) -> TeamRatesViewModel(get<TeamRatesStore>{ parametersOf(state)}, get<Router>()) }

        // Each resolution creates a new BaseView with its own new state holder.
        factory(qualifier) {
            provideBaseView(inputMethodManager = get<InputMethodManager>())
        }

        factory {
            provideInitialState(stateHolder = get<StateHolder<TeamRatesState, TeamRatesStateParcelable>>())
        }

    } + TeamRatesStoreModule.module

    private fun provideStateHolder(): StateHolder<TeamRatesState, TeamRatesStateParcelable> {
        // Converts both ways through the ui-package extension functions.
        return object : StateHolder<TeamRatesState, TeamRatesStateParcelable>() {
            override fun toState(parcelable: TeamRatesStateParcelable): TeamRatesState =
                parcelable.toState()

            override fun toParcelable(state: TeamRatesState): TeamRatesStateParcelable =
                state.toParcelable()

        }
    }

    private fun provideBaseView(inputMethodManager: InputMethodManager): BaseView<TeamRatesState, TeamRatesAction, TeamRatesEvent, TeamRatesNavigation, TeamRatesStateParcelable, TeamRatesViewModel> {
        return BaseView(provideStateHolder(), inputMethodManager)
    }

    /**
     * Returns whatever state the holder resolved from Koin currently holds, not one made by
     * provideStateHolder.
     */
    private fun provideInitialState(stateHolder: StateHolder<TeamRatesState, TeamRatesStateParcelable>): TeamRatesState {
        return stateHolder.state
    }


}
