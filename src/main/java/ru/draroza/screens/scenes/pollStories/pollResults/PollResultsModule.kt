/*
 * Wires the poll results screen into Koin. The view model gets a store built from the state passed
 * as its first parameter, and factories supply a named BaseView and an initial state. The returned
 * list appends the store module, so loading it brings in both.
 */
package ru.draroza.screens.scenes.pollStories.pollResults

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.pollStories.pollResults.store.PollResultsStoreModule
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsAction
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsEvent
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsNavigation
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsState
import ru.draroza.screens.scenes.pollStories.pollResults.ui.PollResultsStateParcelable
import ru.draroza.screens.scenes.pollStories.pollResults.ui.PollResultsViewModel
import ru.draroza.screens.scenes.pollStories.pollResults.ui.toParcelable
import ru.draroza.screens.scenes.pollStories.pollResults.ui.toState

object PollResultsModule {

    /**
     * The BaseView factory below is registered only under this name, so it must be resolved with
     * it.
     */
    val qualifier: StringQualifier = named("PollResults")
    val module : List<Module>  = module {
        viewModel {
            parameters: ParametersHolder ->
                val state = parameters.elementAt<PollResultsState>(0, PollResultsState::class)
                PollResultsViewModel(
                    store = get { parametersOf(state) },
                    router = get(),
                )
            }

        // Each resolution builds a new BaseView with its own state holder, taking the
        // InputMethodManager from the graph.
        factory(qualifier) { provideBaseView(get()) }

        factory { provideInitialState(get()) }

    } + PollResultsStoreModule.module

    /**
     * Each call returns a new holder that maps state to its parcelable form and back through the
     * extension functions.
     */
    private fun provideStateHolder(): StateHolder<PollResultsState, PollResultsStateParcelable> = object :
        StateHolder<PollResultsState, PollResultsStateParcelable>() {
        override fun toState(parcelable: PollResultsStateParcelable): PollResultsState = parcelable.toState()

        override fun toParcelable(state: PollResultsState): PollResultsStateParcelable = state.toParcelable()
    }

    internal fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<
            PollResultsState,
            PollResultsAction,
            PollResultsEvent,
            PollResultsNavigation,
            PollResultsStateParcelable,
            PollResultsViewModel
            > = BaseView(
        stateHolder = provideStateHolder(),
        inputMethodManager = inputMethodManager
    )

    /**
     * Returns the current state of whatever StateHolder Koin supplies.
     */
    internal fun provideInitialState(
        stateHolder: StateHolder<PollResultsState, PollResultsStateParcelable>
    ): PollResultsState =
        stateHolder.state
}
