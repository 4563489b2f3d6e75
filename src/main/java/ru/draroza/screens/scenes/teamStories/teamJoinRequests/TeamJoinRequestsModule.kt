/*
 * Registers the team join-requests screen in Koin and appends the store module with plus, so
 * loading this one module brings in both. The view model takes a state argument and passes it on
 * through parametersOf when resolving its first dependency. A named factory builds the base view
 * around a new state holder that maps state to and from its parcelable form, and another factory
 * reads the initial state from a resolved state holder.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.TeamJoinRequestsStoreModule
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsAction
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsEvent
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsNavigation
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsState
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.TeamJoinRequestsStateParcelable
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.TeamJoinRequestsViewModel
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.toParcelable
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.toState

object TeamJoinRequestsModule {
    /**
     * Lets callers ask for this screen's base view by name, apart from other BaseView definitions
     * of the same generic type.
     */
    val qualifier = named("TeamJoinRequests")
    val module = org.koin.dsl.module {
        // Callers must supply the state as a parameter; the second constructor argument is
        // resolved with no parameters.
        viewModel { (state: TeamJoinRequestsState) ->
            TeamJoinRequestsViewModel(
                get { parametersOf(state) },
                get()
            )
        }
        // This is a factory, not a single, so each resolution builds a new base view with its own
        // state holder.
        factory(qualifier) { provideBaseView(get()) }
        factory { provideInitialState(get()) }
    }.plus(TeamJoinRequestsStoreModule.module)

    private fun provideStateHolder() = object :
        StateHolder<TeamJoinRequestsState, TeamJoinRequestsStateParcelable>() {
        override fun toState(parcelable: TeamJoinRequestsStateParcelable) = parcelable.toState()
        override fun toParcelable(state: TeamJoinRequestsState) = state.toParcelable()
    }

    fun provideBaseView(
        imm: InputMethodManager
    ): BaseView<TeamJoinRequestsState, TeamJoinRequestsAction, TeamJoinRequestsEvent, TeamJoinRequestsNavigation, TeamJoinRequestsStateParcelable, TeamJoinRequestsViewModel> =
        BaseView(stateHolder = provideStateHolder(), inputMethodManager = imm)

    fun provideInitialState(
        stateHolder: StateHolder<TeamJoinRequestsState, TeamJoinRequestsStateParcelable>,
    ) = stateHolder.state
}
