/*
 * Koin wiring for the TeamEmpty screen: one module registers factories for the view model, a base
 * view, and the initial state, and the store's modules are appended to it. The base view gets its
 * own state holder, which converts between the screen state and its parcelable form. The
 * initial-state factory reads from a StateHolder resolved from the container, not from the private
 * one built here.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty

import android.view.inputmethod.InputMethodManager
import com.github.terrakok.cicerone.Router
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.TeamEmptyStore
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.TeamEmptyStoreModule
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyAction
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyEvent
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyNavigation
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyState
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.TeamEmptyStateParcelable
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.TeamEmptyViewModel
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.toParcelable as parcelableToParcelable
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.toState as parcelableToState

object TeamEmptyModule {

    val qualifier: StringQualifier = named("TeamEmpty")

    /**
     * Adding the store's module list makes this a list, so loading it also loads the store
     * bindings.
     */
    val module: List<Module> = module {
        factory {
            TeamEmptyViewModel(get<TeamEmptyStore>(), get<Router>())
        }
        // Callers must pass the same qualifier to resolve this base view.
        factory(qualifier) {
            provideBaseView(get<InputMethodManager>())
        }
        factory {
            provideInitialState(get<StateHolder<TeamEmptyState, TeamEmptyStateParcelable>>())
        }
    } + TeamEmptyStoreModule.module

    /**
     * Each call creates a new holder, so base views never share one.
     */
    private fun provideStateHolder() = object :
        StateHolder<TeamEmptyState, TeamEmptyStateParcelable>() {
        // The aliased imports let these overrides call the extension mappers instead of calling
        // themselves.
        override fun toState(parcelable: TeamEmptyStateParcelable) = parcelable.parcelableToState()
        override fun toParcelable(state: TeamEmptyState) = state.parcelableToParcelable()
    }

    internal fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<TeamEmptyState, TeamEmptyAction, TeamEmptyEvent, TeamEmptyNavigation, TeamEmptyStateParcelable, TeamEmptyViewModel> =
        BaseView(provideStateHolder(), inputMethodManager)

    /**
     * Returns whatever state the holder currently contains.
     */
    internal fun provideInitialState(
        stateHolder: StateHolder<TeamEmptyState, TeamEmptyStateParcelable>
    ): TeamEmptyState = stateHolder.state
}
