/*
 * Wires the poll screen into Koin: a view model built from a given initial state, a qualified
 * BaseView and an initial-state factory, joined with the store's module into one list. Every
 * definition is a factory, so each request yields a new instance. The BaseView gets a fresh state
 * holder that maps PollState to and from its parcelable form.
 */
package ru.draroza.screens.scenes.pollStories.poll

import android.view.inputmethod.InputMethodManager
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.pollStories.poll.store.PollStoreModule
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollAction
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollEvent
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollNavigation
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollState
import ru.draroza.screens.scenes.pollStories.poll.ui.PollStateParcelable
import ru.draroza.screens.scenes.pollStories.poll.ui.PollViewModel
import ru.draroza.screens.scenes.pollStories.poll.ui.toParcelable
import ru.draroza.screens.scenes.pollStories.poll.ui.toState

object PollModule {
    val qualifier: StringQualifier = named("Poll")

    /**
     * plus appends the store's module, so loading this list also registers the store the view
     * model asks for.
     */
    val module: List<Module> = module {
        // The initial state comes in as a parameter and is handed on to the store
        factory { (initialState: PollState) -> PollViewModel(get { parametersOf(initialState) }, get()) }
        // Registered under the "Poll" qualifier, so callers must request it with
        // PollModule.qualifier.
        factory(qualifier = qualifier) { provideBaseView(get()) }
        factory { provideInitialState(get()) }
    }.plus(PollStoreModule.module)

    private fun provideStateHolder() = object : StateHolder<PollState, PollStateParcelable>() {
        override fun toState(parcelable: PollStateParcelable): PollState = parcelable.toState()
        override fun toParcelable(state: PollState): PollStateParcelable = state.toParcelable()
    }

    private fun provideBaseView(
        inputMethodManager: InputMethodManager,
    ): BaseView<PollState, PollAction, PollEvent, PollNavigation, PollStateParcelable, PollViewModel> = BaseView(
        provideStateHolder(),
        inputMethodManager,
    )

    /**
     * Reads the state currently held by the resolved holder.
     */
    private fun provideInitialState(stateHolder: StateHolder<PollState, PollStateParcelable>): PollState = stateHolder.state
}
