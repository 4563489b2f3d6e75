/*
 * Koin definitions for the poll question creation screen, merged with the store module's
 * definitions. They provide a view model built from a store resolved with the supplied state plus
 * a router, a named BaseView factory and an initial-state factory. The BaseView gets a StateHolder
 * that converts between the state and its parcelable form. The initial-state factory reads state
 * from a StateHolder resolved from the container.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.PollQuestionCreateStoreModule
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateAction
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateEvent
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateNavigation
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateState
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui.PollQuestionCreateStateParcelable
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui.PollQuestionCreateViewModel
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui.toParcelable
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui.toState

internal object PollQuestionCreateModule {

    val qualifier = named("PollQuestionCreate")

    val module = module {
        // The state arrives as a Koin parameter and is forwarded with parametersOf to the store
        // definition, so callers must pass it when requesting the view model.
        viewModel { (state: PollQuestionCreateState) ->
            PollQuestionCreateViewModel(
                store = get { parametersOf(state) },
                router = get()
            )
        }

        // Resolving this BaseView requires the same named qualifier declared above.
        factory(qualifier) {
            provideBaseView(
                inputMethodManager = get()
            )
        }
        factory {
            // This StateHolder comes from the container through get(), not from
            // provideStateHolder, so another definition must supply it.
            provideInitialState(
                stateHolder = get()
            )
        }
    }.plus(PollQuestionCreateStoreModule.module)

    /**
     * Builds a new anonymous holder on each call; it only maps through the toParcelable and
     * toState extensions and is not registered in Koin itself.
     */
    private fun provideStateHolder() = object : StateHolder<PollQuestionCreateState, PollQuestionCreateStateParcelable>() {
        override fun toParcelable(state: PollQuestionCreateState): PollQuestionCreateStateParcelable {
            return state.toParcelable()
        }

        override fun toState(parcelable: PollQuestionCreateStateParcelable): PollQuestionCreateState {
            return parcelable.toState()
        }
    }

    /**
     * Each call returns a new BaseView with its own freshly created StateHolder.
     */
    fun provideBaseView(inputMethodManager: InputMethodManager) =
        BaseView<
            PollQuestionCreateState,
            PollQuestionCreateAction,
            PollQuestionCreateEvent,
            PollQuestionCreateNavigation,
            PollQuestionCreateStateParcelable,
            PollQuestionCreateViewModel
            >(
                stateHolder = provideStateHolder(),
                inputMethodManager = inputMethodManager
            )

    /**
     * Only reads stateHolder.state; no conversion or default is applied here.
     */
    fun provideInitialState(
        stateHolder: StateHolder<PollQuestionCreateState, PollQuestionCreateStateParcelable>
    ) =
        stateHolder.state
}
