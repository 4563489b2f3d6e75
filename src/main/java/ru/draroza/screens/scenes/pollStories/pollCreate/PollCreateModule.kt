/*
 * Registers the poll-creation screen's pieces in Koin: a view model built around a store seeded
 * with a caller-supplied PollCreateState, a qualified BaseView whose state holder converts state
 * to and from PollCreateStateParcelable, and an initial-state factory. The store module's
 * definitions are appended, so loading this one value brings in both.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate

import android.view.inputmethod.InputMethodManager

import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.pollStories.pollCreate.store.PollCreateStore
import ru.draroza.screens.scenes.pollStories.pollCreate.store.PollCreateStoreModule
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateAction
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateEvent
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateNavigation
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateState
import ru.draroza.screens.scenes.pollStories.pollCreate.ui.PollCreateStateParcelable
import ru.draroza.screens.scenes.pollStories.pollCreate.ui.PollCreateViewModel
import ru.draroza.screens.scenes.pollStories.pollCreate.ui.toParcelable
import ru.draroza.screens.scenes.pollStories.pollCreate.ui.toState

import com.github.terrakok.cicerone.Router

import org.koin.core.parameter.parametersOf

object PollCreateModule {

    /**
     * Koin matches BaseView by class alone, so this qualifier keeps this screen's BaseView apart
     * from others of the same erased type.
     */
    val qualifier = named("PollCreate")

    val module = module {
        factory { (state: PollCreateState) ->
            val store = get<PollCreateStore> { parametersOf(state) }
            val router = get<Router>()
            PollCreateViewModel(store, router)
        }
        factory(qualifier) {
            // Being a factory, every lookup builds a new BaseView with a fresh state holder.
            provideBaseView(get())
        }
        factory {
            // Resolves StateHolder from the container rather than calling provideStateHolder, so
            // the result depends on what is registered for that type.
            provideInitialState(get())
        }
    } + PollCreateStoreModule.module

    private fun provideStateHolder() =
        object : StateHolder<PollCreateState, PollCreateStateParcelable>() {
            override fun toState(parcelable: PollCreateStateParcelable) = parcelable.toState()

            override fun toParcelable(state: PollCreateState) = state.toParcelable()
        }


    internal fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<PollCreateState, PollCreateAction, PollCreateEvent, PollCreateNavigation, PollCreateStateParcelable, PollCreateViewModel> =
        kotlin.run {
            BaseView(
                stateHolder = provideStateHolder(),
                inputMethodManager = inputMethodManager
            )
        }

    /**
     * The initial state is whatever the injected holder's state holds.
     */
    internal fun provideInitialState(
        stateHolder: StateHolder<PollCreateState, PollCreateStateParcelable>
    ) = stateHolder.state
}
