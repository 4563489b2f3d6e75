/*
 * Declares the Koin definitions for the public team screen and merges them with the store module.
 * The view model takes an initial state as a parameter and passes it on when the store is
 * resolved. A qualified factory builds a BaseView that converts state to and from its parcelable
 * form. A second factory supplies the initial state from a container-resolved StateHolder.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.teamStories.teamPublic.store.TeamPublicStoreModule
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicEvent
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicNavigation
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicState
import ru.draroza.screens.scenes.teamStories.teamPublic.ui.TeamPublicStateParcelable
import ru.draroza.screens.scenes.teamStories.teamPublic.ui.TeamPublicViewModel
import ru.draroza.screens.scenes.teamStories.teamPublic.ui.toParcelable
import ru.draroza.screens.scenes.teamStories.teamPublic.ui.toState

object TeamPublicModule {

    /**
     * Whoever resolves the BaseView must pass this same qualifier, or Koin will not match the
     * qualified factory.
     */
    val qualifier: StringQualifier = named("TeamPublic")

    val module = module {
        // The caller must supply initialState as a parameter; it goes to the store through
        // parametersOf.
        viewModel { (initialState: TeamPublicState) ->
            TeamPublicViewModel(
                store = get { parametersOf(initialState) },
                router = get()
            )
        }
        // As a factory, each resolution builds a new BaseView with its own new StateHolder.
        factory(qualifier) {
            provideBaseView(
                inputMethodManager = get(),
            )
        }
        // This StateHolder comes from the container via get(), not from provideStateHolder.
        factory {
            provideInitialState(
                stateHolder = get(),
            )
        }
    } + TeamPublicStoreModule.module

    /**
     * Each call creates a new anonymous holder, and both conversions simply call the toState and
     * toParcelable extensions.
     */
    private fun provideStateHolder(): StateHolder<TeamPublicState, TeamPublicStateParcelable> =
        object : StateHolder<TeamPublicState, TeamPublicStateParcelable>() {
            override fun toState(parcelable: TeamPublicStateParcelable): TeamPublicState {
                return parcelable.toState()
            }

            override fun toParcelable(state: TeamPublicState): TeamPublicStateParcelable {
                return state.toParcelable()
            }
        }

    private fun provideBaseView(
        inputMethodManager: InputMethodManager,
    ): BaseView<TeamPublicState, TeamPublicAction, TeamPublicEvent, TeamPublicNavigation, TeamPublicStateParcelable, TeamPublicViewModel> = BaseView(
        stateHolder = provideStateHolder(),
        inputMethodManager = inputMethodManager,
    )

    /**
     * Returns whatever value the holder's state property has when the factory runs.
     */
    private fun provideInitialState(
        stateHolder: StateHolder<TeamPublicState, TeamPublicStateParcelable>,
    ) = stateHolder.state
}
