/*
 * Wires the event details screen into Koin. The view model takes an initial EventDetailsState as a
 * definition parameter and hands it on to the first dependency it resolves. A qualified factory
 * builds a BaseView around a new state holder. The store module's definitions are appended, so
 * loading this module also loads them.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.EventDetailsStoreModule
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsStateParcelable
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsViewModel
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.toParcelable
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.toState

object EventDetailsModule {
    /**
     * The BaseView factory is registered only under this qualifier, so callers must pass it to
     * resolve that view.
     */
    val qualifier = named("EventDetails")
    val module = module {
        viewModel { (initialState: EventDetailsState) ->
            EventDetailsViewModel(
                get(parameters = { parametersOf(initialState) }),
                get()
            )
        }
        // Being a factory, each lookup yields a new BaseView wrapping a new state holder.
        factory(qualifier) {
            provideBaseView(get())
        }

        factory { provideInitialState(get()) }
    }.plus(EventDetailsStoreModule.module)

    /**
     * Creates a new anonymous holder on each call, and both conversions delegate straight to the
     * toState and toParcelable extensions.
     */
    private fun provideStateHolder() =
        object :
            StateHolder<EventDetailsState, EventDetailsStateParcelable>() {
            override fun toState(parcelable: EventDetailsStateParcelable): EventDetailsState =
                parcelable.toState()

            override fun toParcelable(state: EventDetailsState): EventDetailsStateParcelable =
                state.toParcelable()
        }

    internal fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation, EventDetailsStateParcelable, EventDetailsViewModel> =
        BaseView(provideStateHolder(), inputMethodManager)

    /**
     * Returns the state of whichever StateHolder the container supplies for this factory.
     */
    internal fun provideInitialState(
        stateHolder: StateHolder<EventDetailsState, EventDetailsStateParcelable>
    ): EventDetailsState = stateHolder.state
}
