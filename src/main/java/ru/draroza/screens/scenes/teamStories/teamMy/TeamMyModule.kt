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

object TeamMyModule {
    /**
     * Koin keys bindings by class, and generic arguments are erased, so this qualifier keeps this
     * screen's BaseView apart from other BaseView bindings.
     */
    val qualifier = named("TeamMy")
    val module = listOf(
        module {
            viewModel { TeamMyViewModel(get(), get()) }
            factory(qualifier) { provideBaseView(get()) }
            factory { provideInitialState(get()) }
        }
    ).plus(TeamMyStoreModule.module)

    /**
     * Every call builds a new StateHolder. The fully qualified calls reach the top-level
     * converters in the ui package, which the overriding members of the same name would otherwise
     * shadow.
     */
    private fun provideStateHolder() =
        object : StateHolder<TeamMyState, TeamMyStateParcelable>() {
            override fun toState(parcelable: TeamMyStateParcelable): TeamMyState =
                ru.draroza.screens.scenes.teamStories.teamMy.ui.toState(parcelable)

            override fun toParcelable(state: TeamMyState): TeamMyStateParcelable =
                ru.draroza.screens.scenes.teamStories.teamMy.ui.toParcelable(state)

        }

    internal fun provideBaseView(imm: InputMethodManager): BaseView<TeamMyState, TeamMyAction, TeamMyEvent, TeamMyNavigation, TeamMyStateParcelable, TeamMyViewModel> =
        BaseView(
            provideStateHolder(),
            imm
        )

    /**
     * Returns the state of whichever StateHolder Koin injects, not one built by
     * provideStateHolder.
     */
    internal fun provideInitialState(stateHolder: StateHolder<TeamMyState, TeamMyStateParcelable>) =
        stateHolder.state

}
