/*
 * Declares the Koin bindings for the team invite screen: a view model, a qualified base view and
 * an initial state, joined with the store module's bindings into one list. Every binding is a
 * factory, so each resolution builds a new object. The base view wraps a state holder that
 * converts the screen state to and from its parcelable form.
 */
package ru.draroza.screens.scenes.teamStories.teamInvite

import android.view.inputmethod.InputMethodManager

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.teamStories.teamInvite.store.TeamInviteStore
import ru.draroza.screens.scenes.teamStories.teamInvite.store.TeamInviteStoreModule
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteAction
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteEvent
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteNavigation
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteState
import ru.draroza.screens.scenes.teamStories.teamInvite.ui.TeamInviteStateParcelable
import ru.draroza.screens.scenes.teamStories.teamInvite.ui.TeamInviteViewModel
import ru.draroza.screens.scenes.teamStories.teamInvite.ui.toParcelable
import ru.draroza.screens.scenes.teamStories.teamInvite.ui.toState

import com.github.terrakok.cicerone.Router

object TeamInviteModule {

    /**
     * Koin keys bindings by class, and generic arguments are erased, so this name keeps this
     * BaseView apart from other screens' BaseView bindings; callers must resolve with the same
     * qualifier.
     */
    val qualifier: StringQualifier = named("TeamInvite")

    /**
     * module returns a single Module, and plus appends the store module's list, so loading this
     * one list brings in the store bindings as well.
     */
    val module: List<Module> = module {
        factory { TeamInviteViewModel(get<TeamInviteStore>(), get<Router>()) }

        factory(qualifier) { provideBaseView(get<InputMethodManager>()) }

        factory { provideInitialState(get<StateHolder<TeamInviteState, TeamInviteStateParcelable>>()) }
    }.plus(TeamInviteStoreModule.module)

    /**
     * Each call returns a fresh anonymous holder whose conversions delegate to the toState and
     * toParcelable extensions. Being private, it is reached only through provideBaseView.
     */
    private fun provideStateHolder() = object :
        StateHolder<TeamInviteState, TeamInviteStateParcelable>() {
        override fun toState(parcelable: TeamInviteStateParcelable): TeamInviteState = parcelable.toState()

        override fun toParcelable(state: TeamInviteState): TeamInviteStateParcelable = state.toParcelable()
    }

    fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<TeamInviteState, TeamInviteAction, TeamInviteEvent, TeamInviteNavigation, TeamInviteStateParcelable, TeamInviteViewModel> =
        BaseView(provideStateHolder(), inputMethodManager)

    /**
     * Returns whatever state the given holder currently holds; the holder comes from the Koin
     * graph.
     */
    fun provideInitialState(stateHolder: StateHolder<TeamInviteState, TeamInviteStateParcelable>): TeamInviteState =
        stateHolder.state
}
