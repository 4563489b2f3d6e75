/*
 * Koin wiring for the team details screen; its own definitions are merged with
 * TeamDetailsStoreModule's module. The view model is created with an initial TeamDetailsState
 * passed as a parameter, and that same state is forwarded to the store. The BaseView is registered
 * under a qualifier and built with a fresh StateHolder that converts between the state and its
 * parcelable form. The initial-state factory reads the state from a StateHolder resolved from the
 * container.
 */
package ru.draroza.screens.scenes.teamStories.teamDetails

import android.view.inputmethod.InputMethodManager
import com.github.terrakok.cicerone.Router
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.teamStories.teamDetails.store.TeamDetailsStore
import ru.draroza.screens.scenes.teamStories.teamDetails.store.TeamDetailsStoreModule
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsAction
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsEvent
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsNavigation
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsState
import ru.draroza.screens.scenes.teamStories.teamDetails.ui.TeamDetailsStateParcelable
import ru.draroza.screens.scenes.teamStories.teamDetails.ui.TeamDetailsViewModel
import ru.draroza.screens.scenes.teamStories.teamDetails.ui.toParcelable as parcelableToParcelable
import ru.draroza.screens.scenes.teamStories.teamDetails.ui.toState as parcelableToState

object TeamDetailsModule {
    /**
     * Koin keys definitions by erased class, so this qualifier is what keeps this BaseView apart
     * from other screens' BaseView definitions.
     */
    val qualifier: StringQualifier = named("TeamDetails")
    val module = module {
        // The caller must supply a TeamDetailsState through parametersOf, or the destructuring
        // fails at resolution.
        viewModel { (state: TeamDetailsState) ->
            val store = get<TeamDetailsStore> { parametersOf(state) }
            val router = get<Router>()
            TeamDetailsViewModel(store, router)
        }
        // Each request builds a new BaseView with its own StateHolder; it needs an
        // InputMethodManager definition in the container.
        factory(qualifier) { provideBaseView(get()) }
        factory { provideInitialState(get()) }
    } + TeamDetailsStoreModule.module

    /**
     * A new anonymous holder is made per call, so no state is shared between BaseView instances.
     */
    private fun provideStateHolder(): StateHolder<TeamDetailsState, TeamDetailsStateParcelable> = object : StateHolder<TeamDetailsState, TeamDetailsStateParcelable>() {
        // The aliased imports matter here: a plain toState call inside this override would resolve
        // to the member itself and recurse instead of calling the top-level extension.
        override fun toState(parcelable: TeamDetailsStateParcelable) = parcelable.parcelableToState()
        override fun toParcelable(state: TeamDetailsState) = state.parcelableToParcelable()
    }

    private fun provideBaseView(
        inputMethodManager: InputMethodManager
    ) = BaseView<
            TeamDetailsState,
            TeamDetailsAction,
            TeamDetailsEvent,
            TeamDetailsNavigation,
            TeamDetailsStateParcelable,
            TeamDetailsViewModel>(
        provideStateHolder(),
        inputMethodManager
    )

    private fun provideInitialState(
        stateHolder: StateHolder<TeamDetailsState, TeamDetailsStateParcelable>
    ) = stateHolder.state
}
