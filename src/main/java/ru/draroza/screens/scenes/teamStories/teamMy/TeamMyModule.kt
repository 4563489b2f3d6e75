/*
 * Wires the TeamMy screen into Koin: a view model, a qualified factory for the BaseView that pairs
 * a fresh StateHolder with the input method manager, and a factory for the initial state read from
 * a StateHolder. Loading this module list also loads the store's bindings.
 */
package ru.draroza.screens.scenes.teamStories.teamMy

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.teamStories.teamMy.store.TeamMyStoreModule
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyAction
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyEvent
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyNavigation
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyState
import ru.draroza.screens.scenes.teamStories.teamMy.ui.TeamMyStateParcelable
import ru.draroza.screens.scenes.teamStories.teamMy.ui.TeamMyViewModel
import ru.draroza.screens.scenes.teamStories.teamMy.ui.toParcelable
import ru.draroza.screens.scenes.teamStories.teamMy.ui.toState

object TeamMyModule {
    /**
     * The qualifier tells this screen's BaseView apart from other BaseView bindings that share the
     * same generic erasure.
     */
    val qualifier = named("TeamMy")
    /**
     * The store module is appended, so loading this list registers the store and its middlewares
     * too.
     */
    val module = listOf(
        module {
            // Both constructor arguments are resolved from Koin by type.
            viewModel { TeamMyViewModel(get(), get()) }
            // Being a factory, each injection gets a new BaseView and, through provideStateHolder,
            // a new StateHolder; the InputMethodManager comes from Koin.
            factory(qualifier) { provideBaseView(get()) }
            // Asks Koin for a StateHolder and returns the state it currently holds, resolved fresh
            // on each injection.
            factory { provideInitialState(get()) }
        }
    ).plus(TeamMyStoreModule.module)

    /**
     * Every call builds a new StateHolder. The converters are the ui package's extension
     * functions, called on their receivers; the overriding members of the same name take the
     * value as an argument instead.
     */
    private fun provideStateHolder() =
        object : StateHolder<TeamMyState, TeamMyStateParcelable>() {
            override fun toState(parcelable: TeamMyStateParcelable): TeamMyState =
                parcelable.toState()

            override fun toParcelable(state: TeamMyState): TeamMyStateParcelable =
                state.toParcelable()

        }

    /**
     * Keeps no reference to the holder it creates, so the BaseView is its only owner.
     */
    internal fun provideBaseView(imm: InputMethodManager): BaseView<TeamMyState, TeamMyAction, TeamMyEvent, TeamMyNavigation, TeamMyStateParcelable, TeamMyViewModel> =
        BaseView(
            provideStateHolder(),
            imm
        )

    internal fun provideInitialState(stateHolder: StateHolder<TeamMyState, TeamMyStateParcelable>) =
        stateHolder.state

}
