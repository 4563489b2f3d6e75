/*
 * Registers the similar-events screen with Koin: a view model built from a caller-supplied initial
 * state, a qualified BaseView factory that pairs a new state holder with the input method manager,
 * and a factory that exposes a holder's current state. The store module is appended, so `module`
 * is a list that loads both together.
 */
package ru.draroza.screens.scenes.eventsStories.similarEvents

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.SimilarEventsStoreModule
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsAction
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsEvent
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsNavigation
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsState
import ru.draroza.screens.scenes.eventsStories.similarEvents.ui.SimilarEventsStateParcelable
import ru.draroza.screens.scenes.eventsStories.similarEvents.ui.SimilarEventsViewModel
import ru.draroza.screens.scenes.eventsStories.similarEvents.ui.toParcelable
import ru.draroza.screens.scenes.eventsStories.similarEvents.ui.toState

object SimilarEventsModule {

    /**
     * Separates this screen's BaseView binding from others of the same generic type, so lookups
     * must pass this qualifier.
     */
    val qualifier = named("SimilarEvents")

    val module = module {
        // The initial state passed by the caller is forwarded as a parameter to resolve the first
        // dependency, while the second is resolved without parameters.
        viewModel { (initialState: SimilarEventsState) ->
            SimilarEventsViewModel(get { parametersOf(initialState) }, get())
        }

        factory<BaseView<SimilarEventsState, SimilarEventsAction, SimilarEventsEvent, SimilarEventsNavigation, SimilarEventsStateParcelable, SimilarEventsViewModel>>(
            qualifier = qualifier
        ) {
            // Being a factory, each lookup builds a new BaseView with its own new StateHolder.
            provideBaseView(get<InputMethodManager>())
        }

        factory {
            provideInitialState(get())
        }
    } + SimilarEventsStoreModule.module

    private fun provideStateHolder() = object :
        StateHolder<SimilarEventsState, SimilarEventsStateParcelable>() {
        // Maps between the state and its parcelable form using the extension mappers from the ui
        // package.
        override fun toState(parcelable: SimilarEventsStateParcelable): SimilarEventsState =
            parcelable.toState()

        override fun toParcelable(state: SimilarEventsState): SimilarEventsStateParcelable =
            state.toParcelable()
    }

    private fun provideBaseView(
        inputMethodManager: InputMethodManager
    ) = BaseView<SimilarEventsState, SimilarEventsAction, SimilarEventsEvent, SimilarEventsNavigation, SimilarEventsStateParcelable, SimilarEventsViewModel>(
        stateHolder = provideStateHolder(), inputMethodManager = inputMethodManager
    )

    /**
     * Reads the holder's state when the factory is resolved; the holder comes from the container,
     * not from provideStateHolder.
     */
    private fun provideInitialState(
        stateHolder: StateHolder<SimilarEventsState, SimilarEventsStateParcelable>
    ) = stateHolder.state
}
