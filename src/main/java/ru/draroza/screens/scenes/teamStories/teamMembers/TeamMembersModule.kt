/*
 * Registers with Koin what the team members screen needs: a view model built on a store that
 * receives the initial state, a qualified BaseView factory, and a factory that reads the initial
 * state from a state holder. The store module's definitions are appended with plus, so loading
 * this module loads them too. Each BaseView gets a state holder that converts between
 * TeamMembersState and its parcelable form.
 */
package ru.draroza.screens.scenes.teamStories.teamMembers

import android.view.inputmethod.InputMethodManager

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.teamStories.teamMembers.store.TeamMembersStore
import ru.draroza.screens.scenes.teamStories.teamMembers.store.TeamMembersStoreModule
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersAction
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersEvent
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersNavigation
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersState
import ru.draroza.screens.scenes.teamStories.teamMembers.ui.TeamMembersStateParcelable
import ru.draroza.screens.scenes.teamStories.teamMembers.ui.TeamMembersViewModel
import ru.draroza.screens.scenes.teamStories.teamMembers.ui.toParcelable
import ru.draroza.screens.scenes.teamStories.teamMembers.ui.toState

object TeamMembersModule {
    /**
     * Koin keys definitions by type, so this qualifier must be passed to resolve the BaseView
     * registered below.
     */
    val qualifier = named("TeamMembers")

    val module = module {
        // The initial state passed to the view model is forwarded to the store
        viewModel { (initialState: TeamMembersState) ->
            TeamMembersViewModel(
                get<TeamMembersStore> { parametersOf(initialState) },
                get()
            )
        }

        // Factory scope: each resolution builds a fresh BaseView with its own new state holder.
        factory<BaseView<TeamMembersState, TeamMembersAction, TeamMembersEvent, TeamMembersNavigation, TeamMembersStateParcelable, TeamMembersViewModel>>(
            qualifier
        ) {
            provideBaseView(get())
        }

        // Each request resolves a StateHolder and returns its state as it is at that moment.
        factory {
            provideInitialState(get())
        }
    } + TeamMembersStoreModule.module

    /**
     * Builds a new anonymous holder per call; both conversions delegate to the toState and
     * toParcelable extension functions.
     */
    private fun provideStateHolder() : StateHolder<TeamMembersState, TeamMembersStateParcelable> {
        return object : StateHolder<TeamMembersState, TeamMembersStateParcelable>() {
            override fun toState(parcelable: TeamMembersStateParcelable) =
                parcelable.toState()

            override fun toParcelable(state: TeamMembersState) =
                state.toParcelable()
        }
    }

    internal fun provideBaseView(imm: InputMethodManager): BaseView<TeamMembersState, TeamMembersAction, TeamMembersEvent, TeamMembersNavigation, TeamMembersStateParcelable, TeamMembersViewModel> =
        BaseView(
            stateHolder = provideStateHolder(),
            inputMethodManager = imm
        )

    internal fun provideInitialState(stateHolder: StateHolder<TeamMembersState, TeamMembersStateParcelable>) =
        stateHolder.state
}
